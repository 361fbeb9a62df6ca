package commonui;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface CommonUiInjector {
    void injectCommonUiInjector();
}
