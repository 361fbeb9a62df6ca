package homeapi;

import app.home.net.RoomApi;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance. Its endpoints come with the code that calls them: the home screens' room
 * calls are those of {@link RoomApi}.
 */
public interface HomeApiService extends RoomApi {
}
