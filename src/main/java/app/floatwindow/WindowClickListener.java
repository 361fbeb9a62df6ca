package app.floatwindow;

import android.view.View;

import app.account.LogoutNotifier;

/** A click on a view of a float window, handed to the window's listener. */
public final class WindowClickListener implements View.OnClickListener {
    public final FloatWindow<?> window;
    public final LogoutNotifier.OnLogoutListener listener;

    public WindowClickListener(FloatWindow<?> window, LogoutNotifier.OnLogoutListener listener) {
        this.window = window;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Every click goes to onLogout, whichever view was tapped.
        listener.onLogout();
    }
}
