/*
 * Receives the choice from the quantity popup of the box description dialog. It closes the popup,
 * then either stores a chosen number as the dialog's count and refreshes the price, or, for an
 * empty choice, opens a numeric input dialog whose result goes through NumInputHandler.
 */
package app.ui.click;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.PopupInfo;
import com.star.cosmo.mine.ui.decoration.BoxDescDialogFragment;
import com.star.cosmo.mine.ui.decoration.NumInputDialog;
import com.star.cosmo.mine.ui.decoration.NumSelectPopup;

public final class NumSelectListener implements NumSelectPopup.SelectCallback {
    public final NumSelectPopup selectView;
    public final BoxDescDialogFragment fragment;
    public final View v;

    public NumSelectListener(NumSelectPopup numSelectPopup, TextView view, BoxDescDialogFragment boxDescDialogFragment) {
        this.selectView = numSelectPopup;
        this.v = view;
        this.fragment = boxDescDialogFragment;
    }

    @Override // com.star.cosmo.mine.ui.decoration.NumSelectPopup.SelectCallback
    public final void onSelect(String num) {
        NumSelectPopup selectView = this.selectView;
        View v = this.v;
        BoxDescDialogFragment boxDescDialog = this.fragment;
        // The popup is closed before either branch so it does not stay on screen behind the input
        // dialog.
        selectView.dismiss();
        if (num.length() == 0) {
            // an empty choice asks for a custom amount
            Context context = v.getContext();
            NumInputDialog numInputDialog = new NumInputDialog(context);
            numInputDialog.setOnClick(new NumInputHandler(boxDescDialog));
            boxDescDialog.getContext();
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.i = Boolean.TRUE;
            numInputDialog.popupInfo = popupInfo;
            numInputDialog.show();
        } else {
            // The chosen text is parsed directly, without the 99 limit that NumInputHandler
            // applies to typed input.
            boxDescDialog.count = Integer.parseInt(num);
            boxDescDialog.updatePrice();
        }
    }
}
