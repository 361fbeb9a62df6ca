package app.account;

/** Holds the listener of a tapped button that ends something (leaving the room from its floating window). */
public final class LogoutNotifier {

    /**
     * Called once the button is tapped; it is told nothing else.
     */
    public interface OnLogoutListener {
        void onLogout();
    }
}
