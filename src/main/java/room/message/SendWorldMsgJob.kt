/*
 * Sends a world message with an optional sticker. A thrown error shows its message through
 * toastText, and a reply whose code is not 200 shows its msg.
 */
package room.message

import com.star.cosmo.room.ui.message.RoomMessageViewModel
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.catch
import toast.ToastUtils

suspend fun sendWorldMsgJob(viewModel: RoomMessageViewModel, roomId: Int, content: String, sticker_id: Int?) {
    viewModel.repository.request<BaseResponse<*>> {
        viewModel.repository.SendWorldMsgContinuation(roomId, content, sticker_id, this)
    }.catch {
        viewModel.toastText.value = it.message
    }.collect {
        if (it.code != 200) {
            ToastUtils.showToast(it.msg)
        }
    }
}
