package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.BroadcastBean
import org.json.JSONObject

// 定义 SendBroadcastMsgRequest 类，用于发送广播消息请求
class SendBroadcastMsgRequest(
    private val repository: RoomCommonRepository,  // 存储仓库实例的私有属性
    private val body: JSONObject  // 存储请求体的私有属性
) : suspend () -> BaseResponse<BroadcastBean>? {
    // 挂起函数，发送请求
    override suspend fun invoke():
            BaseResponse<BroadcastBean>? {
        // 如果仓库中的 API 实例为空，返回 null
        val roomApi = repository.roomApi ?: return null
        // 调用 API 方法，发送广播消息请求，并返回响应结果
        return roomApi.sendBroadcastMsg(RoomCommonRepository.toRequestBody(body))
    }
}
