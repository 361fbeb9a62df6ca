package square

import app.base.BaseRepository
import com.star.cosmo.square.data.MomentListParam
import com.star.cosmo.square.data.MomentsData
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import squareapi.SquareApiService

/** Repository of the square's view models over the square API: moments by page (recommended, followed, or one user's). */
class SquareRepository(@JvmField val api: SquareApiService) : BaseRepository() {

    fun fetchMoments(param: MomentListParam): Flow<BaseResponse<MomentsData>> = request {
        val json = JSONObject()
        json.put("page", param.page)
        json.put("pagesize", param.pageSize)
        json.put("user_id", param.userId)
        json.put("type", param.type)
        emit(api.getMomentsList(json.body()))
    }
}
