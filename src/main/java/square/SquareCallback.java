package square;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface SquareCallback {
    /**
     * No arguments; what gets injected is decided by the implementing component.
     */
    void injectSquareCallback();
}
