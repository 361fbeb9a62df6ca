package app.gift

import app.room.dialog.RoomCommonRepository
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.GiftListBean
import kotlin.coroutines.Continuation

/**
 * Loads the user's gift list with the bag counts (v1/gift/bag); null when the repository has no
 * api. [completion] is the slot of the coroutine that runs it and is not used.
 */
class GiftListRequest(
    private val repository: RoomCommonRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> BaseResponse<GiftListBean>? {
    /**
     * No body is sent. A null result covers both a missing api and a null response from bag.
     */
    override suspend fun invoke(): BaseResponse<GiftListBean>? = repository.api?.bag()
}
