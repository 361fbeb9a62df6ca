package oh;

import android.view.View;

import app.room.dialog.OnSeatModeDialog;
import symeili.top.aowu.R;

/**
 * Click listener of the seat-mode sheet (R8 merged it with others, one kind each). Kind 2: apply
 * mode is chosen; the listener is told, the apply row is marked and the sheet closes.
 */
public final class SeatModeClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SeatModeClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind + " has no screen in the build yet");
        }
        // For kind 2 the owner must be an OnSeatModeDialog. A missing listener only skips the
        // callback.
        OnSeatModeDialog dialog = (OnSeatModeDialog) owner;
        if (dialog.listener != null) {
            dialog.listener.onApplyMode();
        }
        // The apply row gets the selected background and the free row the plain circle, so only
        // one looks chosen.
        dialog.binding.applyOption.setBackgroundResource(R.mipmap.room_selected);
        dialog.binding.freeOption.setBackgroundResource(R.drawable.room_shape_circle_d6f75c);
        dialog.dismiss();
    }
}
