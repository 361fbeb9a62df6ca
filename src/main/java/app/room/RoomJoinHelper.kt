package app.room

import com.blankj.utilcode.util.Utils
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom

/** Joins and leaves voice rooms. */
class RoomJoinHelper {

    /**
     * Leaves the voice room the user is in; [onResult] gets "success", or the voice room's error.
     * [roomDestroyed]: the room is gone already (its owner closed it).
     */
    fun exitRoom(onResult: (String) -> Unit, roomDestroyed: Boolean) {
        TRTCVoiceRoom.sharedInstance(Utils.getApp()).exitRoom { code, msg ->
            onResult(if (code == 0) "success" else "$code $msg")
        }
    }

    companion object holder {
        val instance: RoomJoinHelper by lazy { RoomJoinHelper() }
    }
}
