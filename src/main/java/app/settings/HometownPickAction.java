/*
 * Click handler on the profile editor. It builds a region picker with a visible hometown title and
 * shows it, and RegionSelectedAction receives the region the user picks.
 */
package app.settings;

import android.widget.TextView;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import picker.RegionPickerDialog;
import picker.RegionPickerView;

/**
 * 监听"家乡"条目点击，弹出地区选择框让用户选择家乡。
 */
public final class HometownPickAction extends Lambda implements Function1 {
    public final EditPersonalProfileActivity activity;

    public HometownPickAction(EditPersonalProfileActivity editPersonalProfileActivity) {
        super(1);
        this.activity = editPersonalProfileActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
        RegionPickerDialog picker = new RegionPickerDialog(editPersonalProfileActivity);
        RegionPickerView pickerView = picker.view;
        TextView textView = pickerView.binding.title;
        // 0 is View.VISIBLE, so the title is shown before its text is set.
        textView.setVisibility(0);
        textView.setText("家乡选择");
        // The selection callback is set before the dialog is shown, so a pick always has a
        // handler.
        picker.onSelected = new RegionSelectedAction(editPersonalProfileActivity);
        pickerView.dialog.show();
        return Unit.INSTANCE;
    }
}
