package mainapi;

import relation.api.RelationApi;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the relation endpoints of relation.api.RelationApi.
 */
public interface MainApiService extends RelationApi {
}
