package app.user;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface UserFragmentEntryPoint {
    /**
     * Takes nothing and returns nothing; the call itself is the injection.
     */
    void injectUserFragment();
}
