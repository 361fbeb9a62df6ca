/*
 * Requests the CP list for a room through the api provider and stores a successful payload in
 * viewModel.cpList. A failure code is shown as a toast, and a thrown error is printed and passed
 * to c_2.b with its message.
 */
package app.room.listener

import app.util.ToastUtils
import com.blankj.utilcode.util.c_2
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class CpListCoroutine(
    private val viewModel: RoomBaseViewModel,
    private val roomId: Int
) {
    
    suspend operator fun invoke() {
        viewModel.apiProvider.request(
            GetCpListContinuation(roomId, viewModel.apiProvider)
        ).catch { error ->
            CpListErrorHandler(error).handle()
        }.collect(CpListResponseHandler(viewModel))
    }
    
    private class CpListErrorHandler(private val error: Throwable) {
        fun handle() {
            error.printStackTrace()
            c_2.b("com.star.cosmo.room.ui.roombase.RoomBaseViewModel", error.message.toString())
        }
    }
    
    private class CpListResponseHandler(
        private val viewModel: RoomBaseViewModel
    ) : FlowCollector<BaseResponse<Any>> {
        
        override suspend fun emit(value: BaseResponse<Any>) {
            if (value.code == 200) {
                // A 200 response must carry non-null data, since !! throws otherwise. Because this
                // runs in the collector, the upstream catch does not handle it.
                viewModel.cpList.value = value.data!!
            } else {
                ToastUtils.show(value.msg)
            }
        }
    }
}
