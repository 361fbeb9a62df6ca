package account;

/**
 * Injection contract served by app.di.SingletonComponentImpl; calling it performs the injection.
 */
public interface AccountListener {
    /**
     * Takes nothing; the implementation alone decides what it injects.
     */
    void injectAccountListener();
}
