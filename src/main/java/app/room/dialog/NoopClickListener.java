package app.room.dialog;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // only reads the static field; the click has no effect
        int defaultValue = RoomOptionDialog.DEFAULT_VALUE;
    }
}
