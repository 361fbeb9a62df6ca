package data

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.UserInfoBean
import mineapi.MineApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** The Mine tab's calls of the backend: the signed-in user's own profile. */
class MineRepository(private val api: MineApiService) {

    suspend fun getUserInfo(): BaseResponse<UserInfoBean> =
        api.getUserInfo("{}".toRequestBody("application/json; charset=utf-8".toMediaType()))
}
