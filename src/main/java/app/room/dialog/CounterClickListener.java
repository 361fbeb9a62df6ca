package app.room.dialog;

import android.view.View;

public final class CounterClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // only reads the static field; the click has no effect
        int defaultValue = RoomConfigDialog.DEFAULT_VALUE;
    }
}
