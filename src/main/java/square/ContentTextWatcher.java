/*
 * Keeps the publish screen's counter in step with the moment's text. After each edit it writes the
 * length over LIMIT into the binding's textView, so 12 characters show as "12/500".
 */
package square;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding2.SearchPageBinding;

import com.star.cosmo.square.ui.PublishPosterActivity;

/** Counts the moment's text against its limit (tvLimitNumber: "12/500"). */
public final class ContentTextWatcher implements TextWatcher {
    /** The longest text of a moment (the input's maxLength). */
    public static final int LIMIT = 500;
    public final PublishPosterActivity activity;

    public ContentTextWatcher(PublishPosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only the finished edit matters, so the two callbacks above stay empty. The length counts
     * UTF-16 chars, so one emoji can add 2. getBinding must return a SearchPageBinding, or the
     * cast throws.
     */
    @Override
    public void afterTextChanged(Editable s) {
        ((SearchPageBinding) activity.getBinding()).textView.setText(s.length() + "/" + LIMIT);
    }
}
