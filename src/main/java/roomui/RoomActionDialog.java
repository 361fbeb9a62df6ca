package roomui;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog of room actions; the default kind of the shared app.ui.click.ClickHandler hands it a
 * {@link RoomAction} to perform. Nothing in the tree opens it.
 */
public class RoomActionDialog extends DialogFragment {
    public static final int DEFAULT_TAB = 0;

    /** Performs the action handed in. */
    public void perform(RoomAction action) {
        // Runs the action at once. An action made for another dialog closes that dialog instead of
        // this one.
        action.run();
    }
}
