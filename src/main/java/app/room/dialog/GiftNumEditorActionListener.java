/*
 * Handles the keyboard's send action in the gift quantity field of a GiftNumInputDialog. A
 * positive whole number is passed, exactly as typed, to the dialog's callback, and the dialog
 * closes. Any other entry leaves the dialog open.
 */
package app.room.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.star.cosmo.room.ui.dialog.GiftNumInputDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import toast.ToastUtils;

public final class GiftNumEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText input;
    public final GiftNumInputDialog dialog;

    public GiftNumEditorActionListener(EditText editText, GiftNumInputDialog giftNumInputDialog) {
        this.input = editText;
        this.dialog = giftNumInputDialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        GiftNumInputDialog giftNumInputDialog = this.dialog;
        Intrinsics.checkNotNullParameter(giftNumInputDialog, "this$0");
        // Actions other than send return false so the system handles them.
        if (actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        EditText editText = this.input;
        // An empty field consumes the send action silently, with no toast and no callback.
        if (!(editText.getText() == null || editText.getText().length() <= 0)) {
            String text = editText.getText().toString();
            // Non-numeric or overflowing text, zero and negative
            // numbers only show a toast.
            int num;
            try {
                num = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                num = 0;
            }
            if (num <= 0) {
                ToastUtils.show("请输入大于0的数字");
            } else {
                Function1 function1 = giftNumInputDialog.callback;
                if (function1 != null) {
                    // The callback gets the raw text, not the parsed number: "007" parses to 7,
                    // passes the check, and "007" is what the callback receives. A missing
                    // callback still lets the dialog close.
                    function1.invoke(text);
                }
                giftNumInputDialog.dismiss();
            }
        }
        // Returning true marks the send action as handled, including the rejected cases, so the
        // system does not act on it further.
        return true;
    }
}
