/*
 * Forwards the quantity confirmed in the number-select popup to
 * RoomSelectGiftDialog.handleNumSelected, along with the popup, the quantity view and the dialog
 * captured at construction.
 */
package app.room.dialog;

import android.view.View;
import android.widget.TextView;

import com.star.cosmo.room.ui.dialog.RoomSelectGiftDialog;
import com.star.cosmo.room.view.NumSelectAttachPopup;

public final class GiftNumCallback implements NumSelectAttachPopup.OnNumSelectListener {

    public final NumSelectAttachPopup popup;
    public final View numView;
    public final RoomSelectGiftDialog dialog;

    public GiftNumCallback(NumSelectAttachPopup popup, TextView numView, RoomSelectGiftDialog dialog) {
        this.popup = popup;
        this.numView = numView;
        this.dialog = dialog;
    }

    @Override
    public final void onNumConfirmed(String num) {
        RoomSelectGiftDialog.handleNumSelected(this.popup, this.numView, this.dialog, num);
    }
}
