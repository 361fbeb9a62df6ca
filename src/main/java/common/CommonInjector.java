package common;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface CommonInjector {
    void injectCommonInjector();
}
