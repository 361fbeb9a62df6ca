package app.common.flow;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.star.cosmo.common.ui.CommonSvgaActivity;

import app.room.dialog.ChangePasswordDialog;
import app.room.dialog.SetPasswordCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import toast.ToastUtils;

/**
 * Click listener shared by several screens, one kind each (R8 merged them). Kind 0: a tap on the
 * animation player closes it. Kind 2: the room password's confirm locks the room once all its
 * digits are entered.
 */
public final class ChangePwClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ChangePwClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 0 and 2 throw, and only when tapped.
        switch (kind) {
            case 0:
                ((CommonSvgaActivity) owner).finish();
                return;
            case 2: {
                ChangePasswordDialog dialog = (ChangePasswordDialog) owner;
                // A password shorter than the code view's length shows a toast and sends nothing;
                // e.g. with a length of 4, three digits stop here.
                if (dialog.getPassword().length() < dialog.binding.passwordSwitch.getCodeLength()) {
                    ToastUtils.show("\u8bf7\u8f93\u51654\u4f4d\u6570\u5b57\u5bc6\u7801");
                    return;
                }
                // Runs in the dialog's lifecycle scope, so setting the password is cancelled if
                // the dialog is destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetPasswordCoroutine(dialog, null));
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind + " has no screen in the build yet");
        }
    }
}
