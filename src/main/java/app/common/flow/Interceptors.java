package app.common.flow;

/**
 * Interceptor set that app.di.SingletonModuleImpl puts into network.InterceptorProvider.
 */
public final class Interceptors {

    /**
     * Takes nothing and holds nothing, so any instance serves the same.
     */
    public Interceptors() {
    }
}
