/*
 * Permission result handler for the profile editor. Only when every requested permission is
 * granted does it open a Matisse picker, configured with the stored MIME types, selection limit
 * and request code and with camera capture off. If any permission is denied it does nothing.
 */
package app.settings;

import android.content.Context;

import com.permissionx.guolindev.callback.RequestCallback;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.List;
import java.util.Set;

import base.BaseApplication;
import app.image.AppImageEngine;

public final class ImagePickerResultCallback implements RequestCallback {

    public final EditPersonalProfileActivity activity;
    public final Set<MimeType> selectedMimeTypes;

    public final int requestCode;
    public final int maxSelectable;

    /**
     * The third argument becomes maxSelectable and the fourth becomes requestCode, the reverse of
     * the field declaration order.
     */
    public ImagePickerResultCallback(EditPersonalProfileActivity editPersonalProfileActivity, Set<MimeType> enumSet, int i, int i2) {
        this.activity = editPersonalProfileActivity;
        this.selectedMimeTypes = enumSet;
        this.maxSelectable = i;
        this.requestCode = i2;
    }

    @Override
    public final void onResult(boolean z, List<String> list, List<String> list2) {
        EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
        if (z) {
            // The image engine is built with the application context rather than the activity.
            Context context = BaseApplication.Companion.getContext();
            // A limit below one is refused before the picker opens, so a zero or negative count
            // fails here rather than inside the picker. The original size cap is 10.
            Matisse.from(editPersonalProfileActivity)
                    .choose(this.selectedMimeTypes, true)
                    .showSingleMediaType(true)
                    .countable(true)
                    .capture(false)
                    .maxSelectable(this.maxSelectable)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .imageEngine(new AppImageEngine(context))
                    .forResult(this.requestCode);
        }
    }
}
