package app.request

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.SortMicBean
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * The mic queue's calls of VoiceRoomSortMicDialog, run by executeRequest: the queue's page, and
 * agreeing (the reply is the seat the applicant asked for) or rejecting an applicant.
 * [completion] is the caller's continuation slot, unused.
 */
@Suppress("UNCHECKED_CAST")
class ReqSortMicList(private val api: ApiProvider, private val json: JSONObject, completion: Continuation<*>?) :
    suspend () -> BaseResponse<SortMicBean>? {
    /**
     * The cast is unchecked, so a body of another type fails only where its data is read.
     */
    override suspend fun invoke() = api.applySeatList(json) as BaseResponse<SortMicBean>?
}

@Suppress("UNCHECKED_CAST")
class ReqAgreeMic(private val api: ApiProvider, private val json: JSONObject, completion: Continuation<*>?) :
    suspend () -> BaseResponse<Int>? {
    /**
     * Unchecked cast. The data is the seat the applicant asked for.
     */
    override suspend fun invoke() = api.agreeSeat(json) as BaseResponse<Int>?
}

class ReqRejectMic(private val api: ApiProvider, private val json: JSONObject, completion: Continuation<*>?) :
    suspend () -> BaseResponse<Any>? {
    override suspend fun invoke() = api.rejectSeat(json)
}
