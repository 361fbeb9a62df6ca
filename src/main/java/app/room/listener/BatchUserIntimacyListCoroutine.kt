/*
 * Fetches relation data for a batch of user ids and stores a successful result in
 * viewModel.userRelation; thrown errors are printed and logged with their message.
 */
package app.room.listener

import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.room.bean.BatchGetUserRelation
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class BatchUserIntimacyListCoroutine(
    private val viewModel: RoomBaseViewModel,
    private val userIds: List<Int>
) {
    
    suspend operator fun invoke() {
        // catch covers only the request flow. The handler writes userRelation only for code 200,
        // and any other code is dropped with no log or toast.
        viewModel.api.request(
            BatchUserIntimacyRequest(userIds)
        ).catch { error ->
            BatchUserIntimacyErrorHandler(error).handle()
        }.collect(BatchUserIntimacyResponseHandler(viewModel))
    }
    
    private class BatchUserIntimacyErrorHandler(private val error: Throwable) {
        fun handle() {
            error.printStackTrace()
            LogUtils.e("com.star.cosmo.room.ui.roombase.RoomBaseViewModel", error.message.toString())
        }
    }
    
    private class BatchUserIntimacyResponseHandler(
        private val viewModel: RoomBaseViewModel
    ) : FlowCollector<BaseResponse<BatchGetUserRelation>> {
        
        override suspend fun emit(value: BaseResponse<BatchGetUserRelation>) {
            if (value.code == 200) {
                viewModel.userRelation.value = value.data
            }
        }
    }
}
