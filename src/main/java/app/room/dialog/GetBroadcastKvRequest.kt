package app.room.dialog

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.LoudSpeakerFreeBean
import org.json.JSONObject

// 定义 GetBroadcastKvRequest 类，用于获取广播 KV
class GetBroadcastKvRequest(
    private val repository: RoomCommonRepository,  // 存储仓库实例的私有属性
    private val body: JSONObject  // 存储请求体的私有属性
) : suspend () -> BaseResponse<LoudSpeakerFreeBean>? {
    // 挂起函数，发送请求
    override suspend fun invoke():
            BaseResponse<LoudSpeakerFreeBean>? {
        // 如果仓库中的 API 实例为空，返回 null
        val roomApi = repository.roomApi ?: return null
        // 调用 API 方法，获取广播 KV，并返回响应结果
        return roomApi.getBroadcastKv(RoomCommonRepository.toRequestBody(body))
    }
}
