package gift;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface GiftCallback {
    /**
     * This takes nothing and returns nothing, so its effect shows only in what it injects.
     */
    void injectGiftCallback();
}
