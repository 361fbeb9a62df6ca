package sharedmodule;

/**
 * Module instance handed to app.di.SingletonModuleImpl when the application builds its DI graph.
 */
public final class SimpleModule {

    /**
     * Holds no state; its one constructor takes no arguments.
     */
    public SimpleModule() {
    }
}
