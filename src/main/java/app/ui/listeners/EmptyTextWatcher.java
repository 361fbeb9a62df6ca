/*
 * A TextWatcher whose three callbacks do nothing, for places that need a watcher object but no
 * reaction to text edits.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public final class EmptyTextWatcher implements TextWatcher {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty Implement.
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Empty Implement.
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty Implement.
    }
}
