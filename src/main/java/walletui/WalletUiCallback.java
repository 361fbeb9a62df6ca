package walletui;

/**
 * Injection contract served by app.di.ActivityComponentImpl; calling it performs the injection.
 */
public interface WalletUiCallback {
    /**
     * Takes no argument and returns nothing; it is called only for the injection.
     */
    void injectWalletUiCallback();
}
