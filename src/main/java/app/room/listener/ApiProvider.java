/*
 * Holds a RoomApi that must be assigned to mApi before getApi is called; otherwise getApi throws
 * Kotlin's uninitialized-property exception.
 */
package app.room.listener;

import app.room.api.RoomApi;
import kotlin.jvm.internal.Intrinsics;
import repository.BaseRepository;

public final class ApiProvider extends BaseRepository {
    public RoomApi mApi;

    public final RoomApi getApi() {
        RoomApi roomApi = this.mApi;
        if (roomApi != null) {
            return roomApi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mApi");
        throw null;
    }
}
