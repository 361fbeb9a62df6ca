package app.common.flow;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the dialogs over a view binding whose close button is app.ui.level.ClickHandler kind 1
 * (dismiss).
 */
public abstract class ViewBindingDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;
}
