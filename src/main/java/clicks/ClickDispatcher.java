package clicks;

import android.view.View;

import app.room.dialog.LoudSpeakerDialog;

/** A click of one of several hosts; kind 2: the loudspeaker composer's cancel closes it. */
public final class ClickDispatcher implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public ClickDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 2 acts; owner must then be a LoudSpeakerDialog, or the cast throws.
        if (kind == 2) {
            ((LoudSpeakerDialog) owner).dismiss();
        }
    }
}
