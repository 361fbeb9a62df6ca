package app.gift

import app.room.dialog.RoomCommonRepository
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.GiftListBean
import kotlin.coroutines.Continuation
import org.json.JSONObject

/**
 * Loads the gifts of one genre in one box category (v1/gift/index); null when the repository has no api. [completion] is the slot
 * of the coroutine that runs it and is not used.
 */
class GenreGiftRequest(
    private val repository: RoomCommonRepository,
    private val params: JSONObject,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> BaseResponse<GiftListBean>? {
    /**
     * The params go as a JSON body. This uses the same endpoint as BoxCategoryRequest; only the
     * params differ. With no api, the result is null and no request is made.
     */
    override suspend fun invoke(): BaseResponse<GiftListBean>? =
        repository.api?.giftIndex(RoomCommonRepository.jsonBody(params))
}
