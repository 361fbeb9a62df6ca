package guild;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface GuildCallback {
    /**
     * This has no arguments and no result; what it does shows only in the injected object.
     */
    void injectGuildCallback();
}
