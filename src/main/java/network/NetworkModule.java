package network;

/**
 * Module instance handed to app.di.SingletonModuleImpl when the application builds its DI graph.
 */
public final class NetworkModule {

    /**
     * Holds no state. The graph needs only its instance.
     */
    public NetworkModule() {
    }
}
