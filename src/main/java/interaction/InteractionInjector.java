package interaction;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface InteractionInjector {
    /**
     * No arguments; the singleton component supplies what gets injected.
     */
    void injectInteractionInjector();
}
