/*
 * Builds a partial settings body from the given values and sends it through the view model's
 * repository. It then either reloads the room info or shows the server's message.
 */
package repository

import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import org.json.JSONObject
import toast.showToast

/**
 * Changes the room's settings (v1/room/updateRoomSetting): an empty text or a negative number
 * leaves that setting as it is. On success the view model reloads the room info.
 */
class UpdateRoomCoroutine(
    private val model: RoomBaseViewModel,
    private val roomId: Int,
    private val roomName: String,
    private val coverPath: String,
    private val notice: String,
    private val password: String,
    private val background: String,
    private val welcome: String,
    private val categoryId: Int,
    private val seatingType: Int,
    private val seatLayoutType: Int,
    private val publicChatStatus: Int,
    private val seatScoreStatus: Int,
    private val modelType: Int,
) {
    suspend operator fun invoke() {
        val json = JSONObject().put("room_id", roomId)
        for ((key, value) in listOf("room_name" to roomName, "cover_path" to coverPath, "notice" to notice,
            "password" to password, "background" to background, "welcome" to welcome)) {
            // For example, an empty roomName with notice "Hi" sends notice but not room_name.
            if (value.isNotEmpty()) json.put(key, value)
        }
        for ((key, value) in listOf("category_id" to categoryId, "seating_type" to seatingType,
            "seat_layout_type" to seatLayoutType, "public_chat_status" to publicChatStatus,
            "seat_score_status" to seatScoreStatus, "model_type" to modelType)) {
            // Zero counts as a value: a categoryId of 0 is sent, while -1 is left out.
            if (value >= 0) json.put(key, value)
        }
        // A thrown call is logged and ends the method with no toast and no reload. A null reply
        // ends it the same way.
        val response = runCatching { model.api.api.updateRoomSetting(model.api.body(json)) }
            .onFailure { LogUtils.e(it) }.getOrNull() ?: return
        // Only code 200 counts as success. Any other code shows the reply's msg instead.
        if (response.code == 200) model.getRoomInfo(roomId) else showToast(response.msg)
    }
}
