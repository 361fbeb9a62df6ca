package common;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener shared by several dialogs, one kind each (R8 merged them). Kind 3: the seat
 * relation result's button closes it. The other kinds' owners are not in the tree.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogActionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // For kind 3 the owner must be a DialogFragment, or the cast throws
            // ClassCastException.
            case 3:
                ((DialogFragment) owner).dismiss();
                return;
            // Any other kind throws on the first click, so only kind 3 may be built.
            default:
                throw new IllegalStateException("kind " + kind + " has no dialog in the build yet");
        }
    }
}
