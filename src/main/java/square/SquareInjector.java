package square;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface SquareInjector {
    /**
     * No arguments; what gets injected is decided by the implementing component.
     */
    void injectSquareInjector();
}
