package app.settings;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import app.collection.ArrayUtils;
import app.common.flow.SelectionDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditProfileListClick extends Lambda implements Function1 {
    public final EditPersonalProfileActivity activity;

    public EditProfileListClick(EditPersonalProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        EditPersonalProfileActivity activity = this.activity;
        SelectionDialog dialog = new SelectionDialog(activity);
        dialog.setItems(ArrayUtils.listOfArray(new String[]{"", ""}));
        dialog.selectListener = new EditProfileListSelectListener(activity);
        dialog.show();
        return Unit.INSTANCE;
    }
}
