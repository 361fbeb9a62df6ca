/*
 * Another kind-switched click listener in which each branch casts owner to its own type. Kind 0
 * sends the text of the global message input, kind 1 goes back from the guild message screen, and
 * kind 2 toggles a sticker view. Any other kind replaces the room config dialog with the room more
 * dialog.
 */
package app.message.ui;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;
import com.blankj.utilcode.util.KeyboardUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.star.cosmo.common.ui.StickerView;
import com.star.cosmo.message.ui.global.GlobalMessageActivity;
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel;
import com.star.cosmo.mine.ui.guild.GuildMessageActivity;

import app.userdata.UserInfoManager;
import messagebinding.ActivityGlobalMessageBinding;
import messagevm.SendMessageBlock;
import app.room.dialog.RoomConfigDialog;
import roomdialog.RoomMoreDialog;
import pe.ViewUtils;
import toast.ToastUtils;

public final class InputClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public InputClickListener(Object o, int i) {
        this.kind = i;
        this.owner = o;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                GlobalMessageActivity activity = (GlobalMessageActivity) owner;
                String s = String.valueOf(((ActivityGlobalMessageBinding) activity.getMBinding()).etContent.getText());
                // Empty input is ignored without any toast.
                if (s.length() != 0) {
                    UserInfoManager.Companion.getInstance();
                    // When canSendMessage is false, a toast appears and the text stays in the
                    // field so the user can send it again.
                    if (UserInfoManager.canSendMessage()) {
                        SystemMessageViewModel model = activity.getMessageViewModel();
                        Integer integer = 0;
                        // The send runs in the view model scope with 0 and the text. Clearing the
                        // field and hiding the keyboard happen right after launch, not after the
                        // send finishes.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendMessageBlock(model, 0, s, integer, null));
                        ((ActivityGlobalMessageBinding) activity.getMBinding()).etContent.setText("");
                        KeyboardUtils.hideSoftInput(((ActivityGlobalMessageBinding) activity.getBinding()).etContent);
                    } else {
                        ToastUtils.show("\u4e0d\u8981\u53d1\u9001\u7684\u592a\u5feb\u54e6");
                    }
                }
                return;
            }
            case 1: {
                ComponentActivity activity = (GuildMessageActivity) owner;
                activity.onBackPressed();
                return;
            }
            case 2: {
                View stickerView = (StickerView) owner;
                // Toggles the sticker panel
                ViewUtils.setVisible(stickerView, stickerView.getVisibility() != 0);
                return;
            }
            default: {
                RoomConfigDialog dialog = (RoomConfigDialog) owner;
                RoomMoreDialog moreDialog = new RoomMoreDialog();
                // The new dialog is shown on the parent fragment manager before this one is
                // dismissed, so it is not hosted by the dialog that closes.
                moreDialog.show(dialog.getParentFragmentManager(), moreDialog.getTag());
                dialog.dismiss();
            }
        }
    }
}
