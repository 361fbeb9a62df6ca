package room.editroom

import com.star.cosmo.common.bean.BaseResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class UpdateRoomSettingCall(
    private val repository: EditRoomRepository,
    private val json: JSONObject,
) {
    suspend operator fun invoke(): BaseResponse<*>? {
        // Returns null without sending anything once the repository's roomApi has been cleared.
        val roomApi = repository.roomApi ?: return null
        val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        return roomApi.updateRoomSetting(body)
    }
}
