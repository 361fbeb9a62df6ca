package gift;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface GiftInjector {
    /**
     * This has no arguments and no result; what it does shows only in the injected object.
     */
    void injectGiftInjector();
}
