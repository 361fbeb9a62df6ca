package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Stand-in for XPopup's InputConfirmPopupView (not served): a title, a text field (its text and
 * hint given) and cancel/confirm; confirm tells the listener the text, both close it. Like
 * {@link com.lxj.xpopup.core.PopupInfo}, the fields keep the names the app's code sets.
 */
public class InputConfirmPopupView extends CenterPopupView {
    /** The title. */
    public CharSequence f;
    /** The text the field opens with. */
    public CharSequence g;
    /** The field's hint. */
    public CharSequence h;
    /** Told the text on confirm (none: confirm only closes). */
    public OnInputConfirmListener l;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(getContext());
        title.setText(f);
        EditText input = new EditText(getContext());
        input.setText(g);
        input.setHint(h);
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            if (l != null) {
                l.onConfirm(input.getText().toString());
            }
            dismiss();
        });
        box.addView(title);
        box.addView(input);
        box.addView(cancel);
        box.addView(confirm);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }
}
