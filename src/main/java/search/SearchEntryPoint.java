package search;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface SearchEntryPoint {
    /**
     * Called for its effect alone; nothing is passed in or handed back.
     */
    void injectSearchEntryPoint();
}
