package web;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface WebInjector {
    /**
     * Takes no argument and returns nothing; it is called only for the injection.
     */
    void injectWebInjector();
}
