package base;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface BaseInjector {
    /**
     * Takes no target, so the implementing component decides what gets injected.
     */
    void injectBaseInjector();
}
