package app.settings;

import android.util.Log;

import com.star.cosmo.mine.bean.UpdateUserInfoParam;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import picker.RegionPickerDialog;

/**
 * 地区选择完成后的回调，以前两级地区（格式: "a - b"）提交家乡信息。
 */
public final class RegionSelectedAction extends Lambda implements Function1 {
    public final EditPersonalProfileActivity activity;

    public RegionSelectedAction(EditPersonalProfileActivity editPersonalProfileActivity) {
        super(1);
        this.activity = editPersonalProfileActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RegionPickerDialog.Region region = (RegionPickerDialog.Region) obj;
        String province = region.province;
        String city = region.city;
        // Only logged. The county is not part of the saved hometown value.
        Log.i("ResultTag", "结果： " + province + " - " + city + " - " + region.county);
        // Example: province "A" and city "B" give the hometown "A - B".
        String hometown = province + " - " + city;
        EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
        // In the mask 4087 (binary 111111110111), bit 3 is clear, so only the fourth argument,
        // hometown, is used. Every other field takes its default.
        UpdateUserInfoParam updateUserInfoParam = new UpdateUserInfoParam(null, null, null, hometown, null, null, null, null, null, null, null, null);
        editPersonalProfileActivity.getViewModel().updateUserInfo(updateUserInfoParam);
        return Unit.INSTANCE;
    }
}
