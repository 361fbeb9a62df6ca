package chat;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface ChatInjector {
    /**
     * Takes no target, so the implementing component decides what gets injected.
     */
    void injectChatInjector();
}
