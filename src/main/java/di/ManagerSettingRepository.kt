/*
 * Builds the room API's JSON request bodies for admin work. getManagers asks for a page of the
 * room's user list, filtered to group 1. setRoomAdmin sends the admin flag for one user.
 * toEntities maps the returned users to list entries.
 */
package di

import com.star.cosmo.common.ktx.toJsonBody
import app.room.api.RoomApi
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.ManagerSettingEntity
import com.star.cosmo.room.bean.OnlineUserBean
import org.json.JSONObject

/** The room admins over the room API: a page of them (user group 1 of the room's users), and unsetting one. */
class ManagerSettingRepository(private val api: RoomApi) {

    /**
     * page and page_size come straight from the caller; for example, LoadManagersBlock sends
     * viewModel.page with a page size of 20.
     */
    suspend fun getManagers(roomId: Int, page: Int, pageSize: Int): BaseResponse<OnlineUserBean> =
        api.getRoomUserList(body(JSONObject().put("room_id", roomId).put("user_group", 1).put("page", page).put("page_size", pageSize)))

    /**
     * isSet is sent as is_set_admin; UnsetManagerBlock passes 0.
     */
    suspend fun setRoomAdmin(roomId: Int, userId: Int, isSet: Int): BaseResponse<*> =
        api.setRoomAdmin(body(JSONObject().put("room_id", roomId).put("to_user_id", userId).put("is_set_admin", isSet)))

    private fun body(json: JSONObject) = json.toJsonBody()

    companion object {
        // A null list becomes an empty one. Each user keeps only its id, nickname and avatar, in
        // the order the server returned them.
        fun toEntities(users: List<OnlineUserBean.User>?): List<ManagerSettingEntity> =
            users.orEmpty().map { ManagerSettingEntity(it.user_id, it.nickname, it.avatar) }
    }
}
