package commonapi;

import app.network2.ApiService;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the common calls of {@link ApiService}.
 */
public interface CommonApiService extends ApiService {
}
