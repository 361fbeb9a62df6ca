package room.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import app.room.api.RoomApi;
import app.base.BaseRepository;

public final class RoomMessageRepository extends BaseRepository {
    public RoomApi messageSource;

    public V2TIMMessage message;
    public final String tag = "RoomMessageRepository";
}
