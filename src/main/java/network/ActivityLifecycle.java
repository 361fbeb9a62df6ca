package network;

import com.star.cosmo.CosmoApplication;

/**
 * Injection contract of the application: the DI graph gives it its application-wide objects.
 */
public interface ActivityLifecycle {
    /**
     * Implemented by the DI graph. It receives the application instance to inject into.
     */
    void injectCosmoApplication(CosmoApplication cosmoApplication);
}
