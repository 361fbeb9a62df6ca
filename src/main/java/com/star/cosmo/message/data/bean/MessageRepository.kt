/*
 * Wraps Tencent IM history queries and HTTP API calls for the message screens, and exposes each
 * one as a Flow built through request that emits a single value. The IM reads cover the world
 * group and the Interactive, Official and System conversations. They run callback-based SDK calls
 * inside suspendCancellableCoroutine and page through history with a cursor field for each source.
 * Conversation results pass through convertToXMessage, which parses custom-element JSON into
 * BusinessMessage, or wraps plain text, and maps each to an XMessage row. The HTTP calls build a
 * JSONObject of parameters and hand its body() to api, and SDK errors are logged and resolve to an
 * empty list or 0 rather than throwing.
 */
package com.star.cosmo.message.data.bean

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.common.bean.InterationListParam
import com.star.cosmo.common.bean.NoticeMessageData
import com.star.cosmo.common.db.AttachSystemMessageBody
import com.star.cosmo.common.db.XMessage
import com.star.cosmo.common.ktx.toJson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.BusinessMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import app.base.BaseRepository
import com.star.cosmo.square.data.MomentsDetails
import messageapi.MessageApiService
import java.nio.charset.Charset

class MessageRepository : BaseRepository() {

    val TAG: String = "MessageRepository"
    /**
     * This is lateinit, so every API-backed method throws UninitializedPropertyAccessException if
     * it was not assigned first; the IM-backed methods never touch it.
     */
    lateinit var api: MessageApiService

    /**
     * These are paging cursors, one per conversation. Each is replaced by the last message of a
     * non-empty page and passed as the start point of the next query on the same source, so
     * repeated calls continue through history. An empty page leaves the cursor unchanged, and
     * nothing in this class resets these fields.
     */
    var lastGlobalMsg: V2TIMMessage? = null
    var lastNoticeMsg: V2TIMMessage? = null
    var lastMsg: V2TIMMessage? = null
    private var lastSystemMsg: V2TIMMessage? = null

    suspend fun fetchInterationList(requestParams: InterationListParam): Flow<List<XMessage>> {
        return request {
            emit(fetchData(requestParams))
        }
    }

    suspend fun fetchLastMessageType(): Flow<Int> {
        return request {
            emit(fetchLastMessagesType())
        }
    }

    /**
     * If a caller passes null for stickerId, org.json drops the sticker_id key entirely instead of
     * sending a null value; the default sends 0.
     */
    suspend fun sendWorldMsg(
        type: Int,
        content: String,
        stickerId: Int? = 0
    ): Flow<BaseResponse<Empty>> = request {
        val param = JSONObject()
        param.put("type", type)
        param.put("content", content)
        param.put("sticker_id", stickerId)
        emit(api.sendWorldMsg(param.body()))
    }

    suspend fun fetchGlobalMessagesList(): Flow<List<V2TIMMessage>> {
        return request {
            emit(fetchGlobalMessages())
        }
    }

    suspend fun confirmRemoveRelation(
        userId: Int,
        confirm: Int
    ): Flow<BaseResponse<Empty>> = request {
        val param = JSONObject()
        param.put("id", userId)
        param.put("confirm", confirm)
        emit(api.confirmRemoveRelation(param.body()))
    }

    /**
     * The request carries an empty JSON object; the two grab-headlines reads further down do the
     * same.
     */
    suspend fun getTopMsg(): Flow<BaseResponse<TopMsgBean>> = request {
        val param = JSONObject()
        emit(api.getTopMsg(param.body()))
    }

    /**
     * Reads up to 200 messages of the world-channel group and returns them raw, without XMessage
     * conversion. An SDK error resolves to an empty list, so callers get the same result for a
     * failure as for exhausted history.
     */
    private suspend fun fetchGlobalMessages() = suspendCancellableCoroutine<List<V2TIMMessage>> { con ->
        V2TIMManager.getMessageManager()
            .getGroupHistoryMessageList("@TGS#_WorldChannel", 200, lastGlobalMsg,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(v2TIMMessages: List<V2TIMMessage>) {
                        LogUtils.i(TAG, "${v2TIMMessages.size}条消息")
                        if (v2TIMMessages.isNotEmpty()) {
                            lastGlobalMsg =
                                v2TIMMessages[v2TIMMessages.size - 1]
                        }
                        con.resume(v2TIMMessages) {

                        }
                    }

                    override fun onError(errorCode: Int, desc: String) {
                        LogUtils.e(TAG, "code:$errorCode ,desc:$desc")
                        con.resume(emptyList()) {

                        }
                    }
                })
        con.invokeOnCancellation {

        }
    }

    suspend fun fetchNoticeMessagesList(): Flow<List<XMessage>> {
        return request {
            emit(fetchNoticeMessages())
        }
    }

    /**
     * Fetches up to 500 Interactive messages starting from lastMsg. It keeps custom messages whose
     * command.businessType equals requestParams.type, plus every text message, which
     * convertToXMessage adds under any filter. The cursor moves by the raw page, so a page in
     * which nothing matches still advances it and resolves to an empty list while older history
     * may remain.
     */
    private suspend fun fetchData(requestParams: InterationListParam) =
        suspendCancellableCoroutine<List<XMessage>>() { con ->
            V2TIMManager.getMessageManager()
                .getC2CHistoryMessageList("Interactive", 500, lastMsg,
                    object :
                        V2TIMValueCallback<List<V2TIMMessage>> {
                        override fun onSuccess(v2TIMMessages: List<V2TIMMessage>) {
                            if (v2TIMMessages.isNotEmpty()) {
                                lastMsg =
                                    v2TIMMessages[v2TIMMessages.size - 1]
                            }
                            con.resume(
                                convertToXMessage(
                                    v2TIMMessages,
                                    requestParams.type
                                )
                            ) {

                            }
                        }

                        override fun onError(errorCode: Int, desc: String) {
                            LogUtils.e(TAG, "code:$errorCode ,desc:$desc")
                            con.resume(emptyList()) {

                            }
                        }
                    })
            con.invokeOnCancellation {

            }
        }

    // Resumes with 0 when there is no interactive message or the latest one is of type 17, else 1
    private suspend fun fetchLastMessagesType() = suspendCancellableCoroutine<Int>() { con ->
        V2TIMManager.getMessageManager()
            .getC2CHistoryMessageList("Interactive", 1, null,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    // Only the newest message is fetched. A custom message with businessType 17
                    // makes type17 non-empty and resumes 0, and one with businessType 13 leaves
                    // type17 empty and resumes 1. A text message is kept by convertToXMessage
                    // under any filter, so type17 is non-empty and this also resumes 0.
                    override fun onSuccess(v2TIMMessages: List<V2TIMMessage>) {
                        if (v2TIMMessages.isNotEmpty()) {
                            val type17 =
                                convertToXMessage(
                                    v2TIMMessages,
                                    17
                                )
                            val type1 =
                                convertToXMessage(
                                    v2TIMMessages,
                                    13
                                )
                            if (type17.isNotEmpty()) {
                                con.resume(0) {

                                }
                                // The return stops the second resume below, because resuming a
                                // cancellable continuation twice throws IllegalStateException.
                                return
                            }
                            con.resume(1) {

                            }
                        } else {
                            con.resume(0) {

                            }
                        }
                    }

                    override fun onError(errorCode: Int, desc: String) {
                        LogUtils.e(TAG, "code:$errorCode ,desc:$desc")
                        // An SDK error reports 0, the same value as an empty conversation.
                        con.resume(0) {

                        }
                    }
                })
        con.invokeOnCancellation {

        }
    }

    /**
     * Pages the Official conversation ten messages at a time with no type filter, so
     * removal-request messages get the 90001 mapping in convertToXMessage.
     */
    private suspend fun fetchNoticeMessages() = suspendCancellableCoroutine<List<XMessage>> { con ->
        V2TIMManager.getMessageManager()
            .getC2CHistoryMessageList("Official", 10, lastNoticeMsg,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(v2TIMMessages: List<V2TIMMessage>) {
                        LogUtils.i(TAG, "${v2TIMMessages.size}条消息")
                        if (v2TIMMessages.isNotEmpty()) {
                            lastNoticeMsg =
                                v2TIMMessages[v2TIMMessages.size - 1]
                        }
                        con.resume(
                            convertToXMessage(
                                v2TIMMessages,
                                null
                            )
                        ) {

                        }
                    }

                    override fun onError(errorCode: Int, desc: String) {
                        LogUtils.e(TAG, "code:$errorCode ,desc:$desc")
                        con.resume(emptyList()) {

                        }
                    }
                })
        con.invokeOnCancellation {

        }
    }

    /**
     * Maps IM messages to XMessage rows in input order. Messages that are neither custom nor text
     * produce no row, and neither do custom messages with null or empty data. When type is given,
     * custom messages whose command.businessType differs are dropped, but text messages are never
     * filtered.
     */
    private fun convertToXMessage(
        list: List<V2TIMMessage>,
        type: Int? = null
    ): List<XMessage> {
        val messages: MutableList<XMessage> =
            ArrayList(list.size)
        list.forEach {
            if (it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                // A null or empty payload falls through to the diagnostic log below without adding
                // a row.
                if (it.customElem.data != null && it.customElem.data.isNotEmpty()) {
                    val data = it.customElem.data
                    val str = String(data, Charset.forName("UTF-8"))
                    LogUtils.e(TAG, "data:$str")
                    // If Gson yields null, the whole call returns an empty list at once, and any
                    // rows already built from earlier messages in the list are discarded.
                    val businessMessage =
                        GsonUtils.fromJson(str, BusinessMessage::class.java)
                            ?: return emptyList()

                    if (type != null) {
                        if (businessMessage.command.businessType == type) {
                            messages.add(
                                XMessage(
                                    0,
                                    businessMessage.command.data.fromId,
                                    businessMessage.command.data.toId,
                                    businessMessage.command.businessType,
                                    businessMessage.command.data.createTime,
                                    businessMessage.command.data.remark,
                                    businessMessage.command.data.attach
                                )
                            )
                        }
                    } else {
                        // Removal requests are recognised by businessID only in unfiltered mode.
                        // They get the fixed type 90001 and take their time from
                        // force_remove_relation rather than command.data. The row also carries
                        // that object serialized as json plus the businessID, and buildAttach runs
                        // before the row is stored.
                        if (businessMessage.businessID == "c2c_apply_remove_relation") {
                            val xMessage = XMessage(
                                0,
                                businessMessage?.command?.data?.fromId ?: 0,
                                businessMessage?.command?.data?.toId ?: 0,
                                90001,
                                businessMessage.force_remove_relation.create_time,
                                businessMessage?.command?.data?.remark ?: "",
                                json = businessMessage?.force_remove_relation.toJson(),
                                businessMessage?.businessID ?: ""
                            )
                            xMessage.buildAttach()
                            messages.add(xMessage)
                        } else {
                            messages.add(
                                XMessage(
                                    0,
                                    businessMessage.command.data.fromId,
                                    businessMessage.command.data.toId,
                                    businessMessage.command.businessType,
                                    businessMessage.command.data.createTime,
                                    businessMessage.command.data.remark,
                                    businessMessage.command.data.attach
                                )
                            )
                        }
                    }
                    // This skips the diagnostic log, so that log is reached only by custom
                    // messages without a usable payload.
                    return@forEach
                }
                LogUtils.e(TAG, "it class :$it, it.customElem:${it.toJson()}")
            } else if (it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                // Text messages are read as text and wrapped as system rows with -1 ids and
                // type, using the message timestamp; the text is kept both as the attachment
                // content and as the row attach field.
                val systemBody = AttachSystemMessageBody(
                    sticker_url = "",
                    content = it.textElem.text,
                    active = false,
                    distance = null
                )
                val xMessage = XMessage(
                    0,
                    -1,
                    -1,
                    -1,
                    it.timestamp,
                    "",
                    it.textElem.text
                )
                xMessage.attachObject = systemBody
                messages.add(xMessage)
            }
        }
        return messages
    }

    /**
     * Advances its own lastSystemMsg cursor, so it pages independently of fetchData.
     */
    private suspend fun fetchSystemMessages() = suspendCancellableCoroutine<List<XMessage>> { con ->
        V2TIMManager.getMessageManager()
            .getC2CHistoryMessageList("System", 200, lastSystemMsg,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(v2TIMMessages: List<V2TIMMessage>) {
                        if (v2TIMMessages.isNotEmpty()) {
                            lastSystemMsg =
                                v2TIMMessages[v2TIMMessages.size - 1]
                        }
                        con.resume(
                            convertToXMessage(
                                v2TIMMessages,
                                null
                            )
                        ) {

                        }
                    }

                    override fun onError(errorCode: Int, desc: String) {
                        LogUtils.e(TAG, "code:$errorCode ,desc:$desc")
                        con.resume(emptyList()) {

                        }
                    }
                })
        con.invokeOnCancellation {

        }
    }

    /**
     * Page size is fixed at 20; page is sent exactly as the caller gives it, with no bounds check
     * here.
     */
    suspend fun fetchNoticeList(page: Int): Flow<BaseResponse<NoticeMessageData>> = request {
        val param = JSONObject()
        param.put("page", page)
        param.put("pagesize", 20)
        emit(api.fetchNoticeList(param.body()))
    }

    /**
     * This is the only public path to fetchSystemMessages, whose cursor is private, so System
     * paging state changes only through calls made here.
     */
    suspend fun fetchSystemMessagesList(): Flow<List<XMessage>> {
        return request {
            emit(fetchSystemMessages())
        }
    }

    suspend fun fetchMomentDetail(moments_id: Int): Flow<BaseResponse<MomentsDetails>> {
        return request {
            val param = JSONObject()
            param.put("moments_id", moments_id)
            emit(api.fetchMomentDetail(param.body()))
        }
    }

    suspend fun getGrabHeadlinesIndex(): Flow<BaseResponse<GrabHeadline>> = request {
        val param = JSONObject()
        emit(api.getGrabHeadlinesIndex(param.body()))
    }

    suspend fun getGrabHeadlinesAwardInfo(): Flow<BaseResponse<DanmuInfoBean>> = request {
        val param = JSONObject()
        emit(api.getGrabHeadlinesAwardInfo(param.body()))
    }

    /**
     * content is the only parameter; the index and award reads above send an empty object.
     */
    suspend fun grabHeadlines(content: String): Flow<BaseResponse<Empty>> = request {
        val param = JSONObject()
        param.put("content", content)
        emit(api.grabHeadlines(param.body()))
    }
}
