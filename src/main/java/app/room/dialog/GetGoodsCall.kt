/*
 * Posts params as a JSON body to the goods index endpoint; null when the repository has no api.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.DecorationBean
import org.json.JSONObject

suspend fun getGoodsCall(repository: RoomCommonRepository, params: JSONObject): BaseResponse<DecorationBean>? =
    repository.api?.getGoodsIndex(RoomCommonRepository.jsonBody(params))
