package app.ui.click;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface ClickInjector {
    /**
     * Returns nothing; the whole effect lies in the serving component.
     */
    void injectClickInjector();
}
