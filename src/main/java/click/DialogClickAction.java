package click;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * A dialog's button (R8 merged these click lambdas into one class; kind picks the body):
 * 2 closes the dialog (the mixer's close button); 3 picks one picture with the image picker, whose
 * answer comes to the dialog's onActivityResult (the room editor's cover).
 */
public final class DialogClickAction implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    /** The image picker's request code. */
    public static final int PICK_IMAGE = 1;

    public DialogClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Other kinds do nothing; kinds 2 and 3 need owner to be a DialogFragment, or the cast
        // throws.
        if (kind == 2) {
            ((DialogFragment) owner).dismiss();
        } else if (kind == 3) {
            // The answer returns with request code PICK_IMAGE (1).
            Matisse.from((DialogFragment) owner).choose(MimeType.ofImage()).maxSelectable(1).forResult(PICK_IMAGE);
        }
    }
}
