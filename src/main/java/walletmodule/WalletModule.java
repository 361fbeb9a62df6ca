package walletmodule;

/**
 * Module instance handed to app.di.SingletonModuleImpl when the application builds its DI graph.
 */
public final class WalletModule {

    /**
     * Holds no state; the graph only needs an instance to pass along.
     */
    public WalletModule() {
    }
}
