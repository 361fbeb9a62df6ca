/*
 * Runnable that, when run, makes the owning GameSingingDialog's center image visible and, when
 * that dialog's rankType is 6, also shows its default animation view. It reads the dialog's
 * binding field at run time, so it must run only after that binding is set; otherwise the
 * uninitialized-property exception is thrown.
 */
package app.room.dialog;

import android.widget.ImageView;

import com.tencent.qgame.animplayer.AnimView;

import app.room.databinding.CenterAnimBinding;
import pe.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AnimVisibilityTask implements Runnable {
    public final GameSingingDialog owner;

    public AnimVisibilityTask(GameSingingDialog gameSingingDialog) {
        this.owner = gameSingingDialog;
    }

    @Override
    public final void run() {
        GameSingingDialog dialog = owner;
        // The binding is read twice from the dialog, and each read throws if the field is still
        // null.
        CenterAnimBinding centerAnimBinding = dialog.binding;
        if (centerAnimBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivCenter = centerAnimBinding.ivCenter;
        Intrinsics.checkNotNullExpressionValue(ivCenter, "binding.ivCenter");
        CenterAnimBinding centerAnimBinding2 = dialog.binding;
        if (centerAnimBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AnimView ivDefaultAnim = centerAnimBinding2.ivDefaultAnim;
        Intrinsics.checkNotNullExpressionValue(ivDefaultAnim, "binding.ivDefaultAnim");
        ViewUtils.setVisible(ivCenter, true);
        // ivCenter is already made visible above, so only rankType 6 changes the outcome: it adds
        // the animation view.
        if (dialog.rankType == 6) {
            ViewUtils.setVisible(ivDefaultAnim, true);
        } else {
            ViewUtils.setVisible(ivCenter, true);
        }
    }
}
