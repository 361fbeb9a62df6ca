/*
 * Another action-code click handler over an untyped target, cast on each click to the type the
 * code expects. Code 0 dismisses a box description dialog, 1 opens a conversation with a message's
 * sender in the current room, 2 dismisses a capsule purchase dialog, 3 runs the owner seat
 * coroutine in that dialog's lifecycle scope, and any other code dismisses a new-order dialog.
 */
package app.ui.click;

import android.view.View;

import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;
import com.star.cosmo.room.bean.MessageEntity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.util.List;

import app.room.dialog.OwnerSeatDialog;
import app.room.dialog.OwnerSeatCoroutine;
import app.room.dialog.CapsuleToysPurchaseCoinDialog;
import app.gift.RoomManager;
import chat.ConversationStarter;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.room.dialog.NewOrderDialogFragment;

public final class ObjectClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ObjectClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        String str2 = null;
        Object obj = this.target;
        switch (i) {
            case 0:
                BoxDescDialogFragment boxDescDialog = (BoxDescDialogFragment) obj;
                boxDescDialog.dismiss();
                return;
            case 1:
                TRTCVoiceRoomDef.UserInfo messageEntity = (MessageEntity) obj;
                // A null entity yields the text "null", which fails the integer check below, so
                // nothing opens; only ids that parse as an int start a conversation, with the
                // sender as the sole list entry.
                String userId = String.valueOf(messageEntity != null ? messageEntity.userId : str2);
                if (StringsKt.toIntOrNull(userId) != null) {
                    List list = CollectionsKt.listOf(userId);
                    ConversationStarter.start(userId, RoomManager.getInstance().state.roomId, list, false);
                }
                return;
            case 2:
                CapsuleToysPurchaseCoinDialog purchaseCoinDialog = (CapsuleToysPurchaseCoinDialog) obj;
                purchaseCoinDialog.dismiss();
                return;
            case 3:
                OwnerSeatDialog ownerSeatDialog = (OwnerSeatDialog) obj;
                // Using the dialog's lifecycle scope cancels the coroutine if the dialog is
                // destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(ownerSeatDialog), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OwnerSeatCoroutine(ownerSeatDialog, null));
                return;
            default:
                NewOrderDialogFragment newOrderDialog = (NewOrderDialogFragment) obj;
                newOrderDialog.dismiss();
                return;
        }
    }
}
