package click;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog's button (R8 merged these click lambdas into one class; kind picks the body):
 * 2 closes the dialog (the mixer's close button).
 */
public final class DialogClickAction implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((DialogFragment) owner).dismiss();
        }
    }
}
