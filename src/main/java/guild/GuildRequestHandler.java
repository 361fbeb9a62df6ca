package guild;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface GuildRequestHandler {
    /**
     * This has no arguments and no result; what it does shows only in the injected object.
     */
    void injectGuildRequestHandler();
}
