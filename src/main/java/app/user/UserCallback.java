package app.user;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface UserCallback {
    /**
     * Takes nothing and returns nothing; the call itself is the injection.
     */
    void injectUserCallback();
}
