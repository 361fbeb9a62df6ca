package businessapi;

import app.network.PrettyNumberService;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the calls of {@link PrettyNumberService} (pretty numbers, nobles, levels).
 */
public interface BusinessApiService extends PrettyNumberService {
}
