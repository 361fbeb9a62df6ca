/*
 * Posts params as a JSON body for the music list; null when the repository's api is null.
 */
package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.MusicBean
import org.json.JSONObject

suspend fun getMusicListCall(repository: RoomCommonRepository, params: JSONObject): BaseResponse<MusicBean>? =
    repository.api?.getMusicList(RoomCommonRepository.jsonBody(params))
