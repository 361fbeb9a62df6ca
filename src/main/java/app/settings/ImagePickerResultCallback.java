package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.Reference;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import symeili.top.aowu.R;

import app.core.BaseApplication;
import app.image.AppImageEngine;

/**
 * Runs after the permission request for the profile image picker and opens the picker only when
 * every requested permission was granted.
 */
public final class ImagePickerResultCallback implements fe.a_2 {

    public final EditPersonalProfileActivity activity;
    public final Set selectedMimeTypes;

    public final int requestCode;
    public final int maxSelectable;

    public ImagePickerResultCallback(EditPersonalProfileActivity editPersonalProfileActivity, EnumSet enumSet, int i, int i2) {
        this.activity = editPersonalProfileActivity;
        this.selectedMimeTypes = enumSet;
        this.maxSelectable = i;
        this.requestCode = i2;
    }

    @Override
    public final void onResult(boolean z, List list, List list2) {
        int i = EditPersonalProfileActivity.DEFAULT_INDEX;
        EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
        jm.k_2.f(editPersonalProfileActivity, "this$0");
        if (z) {
            zj.a_2 matisse = zj.a_2.a(editPersonalProfileActivity);
            // The spec is a shared instance. Every field is reset first, so settings left over
            // from an earlier picker launch do not carry over.
            ck.e_2 spec = ck.e_2.a_2.a;
            spec.c = false;
            spec.d = R.style.Matisse_Zhihu;
            spec.f = false;
            spec.g = 1;
            spec.h = false;
            Fragment fragment = null;
            spec.i = null;
            spec.j = 3;
            spec.k = 0.5f;
            spec.l = new bk.a_2();
            spec.m = true;
            spec.n = false;
            spec.o = Integer.MAX_VALUE;
            spec.p = true;
            spec.a = this.selectedMimeTypes;
            spec.b = true;
            spec.e = -1;
            spec.f = true;
            spec.h = false;
            spec.c = true;
            spec.i = new ck.b_2();
            int i2 = this.maxSelectable;
            // Rejects a limit below one before the picker opens, so a zero or negative count fails
            // here rather than inside the picker.
            if (i2 < 1) {
                throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
            }
            spec.g = i2;
            spec.n = true;
            // This later assignment replaces the Integer.MAX_VALUE default set above, so the value
            // 10 is the one that applies.
            spec.o = 10;
            Context appContext = BaseApplication.appContext;
            Context context = BaseApplication.Companion.getContext();
            spec.l = new AppImageEngine(context);
            // The activity is held weakly. If it has already been collected, the picker is skipped
            // without any error.
            Activity activity = matisse.a.get();
            if (activity != null) {
                Intent intent = new Intent(activity, MatisseActivity.class);
                Reference reference = matisse.b;
                if (reference != null) {
                    fragment = (Fragment) reference.get();
                }
                int i3 = this.requestCode;
                // A fragment, when one is present, takes priority, so the result is delivered to
                // it and not to its host activity.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, i3);
                } else {
                    activity.startActivityForResult(intent, i3);
                }
            }
        }
    }
}
