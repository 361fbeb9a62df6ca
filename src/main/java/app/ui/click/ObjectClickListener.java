package app.ui.click;

import android.view.View;

import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;
import com.star.cosmo.room.bean.MessageEntity;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;

import java.util.List;

import app.room.dialog.OwnerSeatDialog;
import app.room.dialog.OwnerSeatCoroutine;
import app.room.dialog.CapsuleToysPurchaseCoinDialog;
import app.userdata.AppSession;
import chat.ConversationStarter;
import collection.ListFactory;
import text.NumberParser;
import ui.room.dialog.NewOrderDialogFragment;

/**
 * Action codes select how the target object is cast; each code must be paired with the matching
 * type.
 */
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
                // A null entity yields the string "null", which the numeric check below rejects.
                String userId = String.valueOf(messageEntity != null ? messageEntity.userId : str2);
                // A chat opens only for a numeric user id, in the current room, with that single
                // user.
                if (NumberParser.parseOrNull(userId) != null) {
                    List list = ListFactory.of(userId);
                    ConversationStarter.start(userId, AppSession.INSTANCE.getRoomId(), list, false);
                }
                return;
            case 2:
                CapsuleToysPurchaseCoinDialog purchaseCoinDialog = (CapsuleToysPurchaseCoinDialog) obj;
                purchaseCoinDialog.dismiss();
                return;
            case 3:
                OwnerSeatDialog ownerSeatDialog = (OwnerSeatDialog) obj;
                // Launched in the dialog's own lifecycle scope, so the work is cancelled when the
                // dialog is destroyed.
                androidx.lifecycle.k_2.g(androidx.lifecycle.d0_2.e(ownerSeatDialog), null, 0, new OwnerSeatCoroutine(ownerSeatDialog, null), 3);
                return;
            default:
                NewOrderDialogFragment newOrderDialog = (NewOrderDialogFragment) obj;
                newOrderDialog.dismiss();
                return;
        }
    }
}
