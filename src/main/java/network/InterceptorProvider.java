package network;

import app.common.flow.CommonRepository;
import app.common.flow.Interceptors;

/**
 * Application-wide holder built once by app.di.SingletonModuleImpl and handed to the application
 * when it is injected: the common repository and the interceptor set.
 */
public final class InterceptorProvider {

    public final CommonRepository commonRepository;

    public final Interceptors interceptors;

    /**
     * Both fields are final, so the pair is fixed once it is built.
     */
    public InterceptorProvider(CommonRepository commonRepository, Interceptors interceptors) {
        this.commonRepository = commonRepository;
        this.interceptors = interceptors;
    }
}
