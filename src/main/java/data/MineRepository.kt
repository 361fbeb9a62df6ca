package data

import com.star.cosmo.common.ktx.toJsonBody
import org.json.JSONObject
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.UserInfoBean
import mineapi.MineApiService

/** The Mine tab's calls of the backend: the signed-in user's own profile. */
class MineRepository(private val api: MineApiService) {

    /**
     * Sends an empty JSON object. The call names no user and asks about the signed-in one.
     */
    suspend fun getUserInfo(): BaseResponse<UserInfoBean> =
        api.getUserInfo(JSONObject().toJsonBody())
}
