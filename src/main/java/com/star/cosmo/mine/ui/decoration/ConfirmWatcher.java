/*
 * Ties a button's enabled state to whether the watched text field is empty.
 */
package com.star.cosmo.mine.ui.decoration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/** The count input's confirm button is enabled only while a count is typed. */
public final class ConfirmWatcher implements TextWatcher {
    public final TextView confirm;

    public ConfirmWatcher(TextView confirm) {
        this.confirm = confirm;
        // Disabled from the start, since no change has been seen before the first edit.
        confirm.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text enables it, a lone space included.
        confirm.setEnabled(s.length() > 0);
    }
}
