package room.editroom

import android.content.Context
import app.room.dialog.RoomCommonRepository
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.executeRequest
import org.json.JSONObject
import roomapi.RoomApiService

/**
 * The room editor's repository over the room API (the app's shared Retrofit, as
 * [RoomCommonRepository]); [roomApi] is dropped when the editor goes.
 */
class EditRoomRepository(context: Context) {
    /**
     * Nullable so the editor can drop it when it goes.
     */
    var roomApi: RoomApiService? = RoomCommonRepository(context).api

    /**
     * Changes the room's settings (v1/room/updateRoomSetting): an empty text or a negative number
     * leaves that setting as it is.
     */
    suspend fun updateRoomSetting(
        roomId: Int, roomName: String, coverPath: String, notice: String, categoryId: Int,
        seatingType: Int, seatLayoutType: Int, publicChatStatus: Int, seatScoreStatus: Int, modelType: Int,
    ): BaseResponse<*>? {
        // room_id is always sent. Every other key is optional.
        val json = JSONObject().put("room_id", roomId)
        for ((key, value) in listOf("room_name" to roomName, "cover_path" to coverPath, "notice" to notice)) {
            // An empty text is left out, so this call cannot clear the notice to empty.
            if (value.isNotEmpty()) json.put(key, value)
        }
        for ((key, value) in listOf("category_id" to categoryId, "seating_type" to seatingType,
            "seat_layout_type" to seatLayoutType, "public_chat_status" to publicChatStatus,
            "seat_score_status" to seatScoreStatus, "model_type" to modelType)) {
            // Zero is sent and negatives are skipped. For example, categoryId -1 and seatingType 0
            // send seating_type 0 and no category_id.
            if (value >= 0) json.put(key, value)
        }
        return executeRequest<Any?> { UpdateRoomSettingCall(this, json)() }
    }
}
