package mineapi;

import api.service.GuildApi;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the guild endpoints of api.service.GuildApi.
 */
public interface GuildApiService extends GuildApi {
}
