package splash;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface SplashInjector {
    /**
     * Takes no arguments and returns nothing; the component decides what gets injected.
     */
    void injectSplashInjector();
}
