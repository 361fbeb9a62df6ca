/*
 * Sends the given JSON as a request body through the repository's roomApi; once roomApi has been
 * cleared, it returns null without making a request.
 */
package room.editroom

import com.star.cosmo.common.ktx.toJsonBody
import com.star.cosmo.common.bean.BaseResponse
import org.json.JSONObject

class UpdateRoomSettingCall(
    private val repository: EditRoomRepository,
    private val json: JSONObject,
) {
    suspend operator fun invoke(): BaseResponse<*>? {
        val roomApi = repository.roomApi ?: return null
        val body = json.toJsonBody()
        return roomApi.updateRoomSetting(body)
    }
}
