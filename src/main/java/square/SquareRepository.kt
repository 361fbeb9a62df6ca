package square

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.square.data.MomentListParam
import com.star.cosmo.square.data.MomentsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import squareapi.SquareApiService

/** Repository of the square's view models over the square API. */
class SquareRepository(@JvmField val api: SquareApiService) {

    /** The JSON body of a request. */
    fun body(json: JSONObject): RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    /** Moments by page: recommended, followed, or one user's. */
    fun fetchMoments(param: MomentListParam): Flow<BaseResponse<MomentsData>> = flow {
        val json = JSONObject()
        json.put("page", param.page)
        json.put("pagesize", param.pageSize)
        json.put("user_id", param.userId)
        json.put("type", param.type)
        emit(api.getMomentsList(body(json)))
    }.flowOn(Dispatchers.IO)
}
