package app.user;

/**
 * Entry point that the generated component is cast to for injecting the personal home page
 * (the name is the one PersonalHomeInjectListener uses).
 */
public interface GoodsConfirmDialog {
    /**
     * Takes nothing and returns nothing; the call itself is the injection.
     */
    void injectPersonalHomePageActivity();
}
