/*
 * Repository holding a RoomApi that is assigned from outside; getMApi returns it, or throws
 * Kotlin's uninitialized-property exception while it is still null.
 */
package app.home;

import app.home.net.RoomApi;
import app.base.BaseRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ApiHolder extends BaseRepository {
    public RoomApi mApi;

    public final RoomApi getMApi() {
        RoomApi api = this.mApi;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mApi");
            throw null;
        }
        return api;
    }
}
