package message;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface MessageInjector {
    /**
     * Parameterless: the singleton component holds every target.
     */
    void injectMessageInjector();
}
