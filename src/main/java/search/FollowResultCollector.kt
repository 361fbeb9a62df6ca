package search

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.search.ui.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastUtils

class FollowResultCollector(val viewModel: SearchViewModel, val attentionId: Int) :FlowCollector<BaseResponse<*>>{
    override suspend fun emit(value: BaseResponse<*>) {
        // On success only the followed user's row is marked, and a null list skips the
        // update.
        val list = viewModel.results.value
        if (value.code == 200){
            list?.let {
                // update the follow status of the followed user's row
                it.firstOrNull { r -> r.user?.user_id == attentionId }?.user?.follow_status = 10
                // Reassigns the same list instance so observers are notified of the changed
                // follow_status.
                viewModel.results.value = it
            }
        }else{
            ToastUtils.show(value.msg)
        }
    }
}
