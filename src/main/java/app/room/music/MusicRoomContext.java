/*
 * BaseContext subclass that adds one public, mutable RoomApi field named state.
 */
package app.room.music;

import app.context.BaseContext;
import app.room.api.RoomApi;

public final class MusicRoomContext extends BaseContext {
    public RoomApi state;
}
