package app.ui.click;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface ClickEntryPoint {
    /**
     * Returns nothing; the whole effect lies in the serving component.
     */
    void injectClickEntryPoint();
}
