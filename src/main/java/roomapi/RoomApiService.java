package roomapi;

import app.room.api.RoomApi;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the room API that app.room.api.RoomApi declares, under the name the DI graph
 * gives it, so that the room's callers reach one service.
 */
public interface RoomApiService extends RoomApi {
}
