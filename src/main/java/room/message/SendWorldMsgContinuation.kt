/*
 * Posts a world-channel message, either text or a sticker, and emits the server's response into
 * the collector.
 */
package room.message

import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

suspend fun RoomMessageRepository.SendWorldMsgContinuation(
    type: Int,
    content: String,
    stickerId: Int?,
    collector: FlowCollector<BaseResponse<*>>
) {
    val params = JSONObject().apply {
        put("type", type)
        put("content", content)
        // org.json removes a key whose value is null, so a null stickerId sends no sticker_id at
        // all.
        put("sticker_id" ,stickerId)
    }
    collector.emit(messageSource.sendWorldMsg(params.body()))
}
