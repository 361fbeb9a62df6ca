package search

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.search.ui.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastUtils

class FollowResultCollector(val viewModel: SearchViewModel) :FlowCollector<BaseResponse<*>>{
    override suspend fun emit(value: BaseResponse<*>) {
        // On success only index 0 is marked; an empty list throws here, and a null list skips the
        // update.
        val list = viewModel.results.value
        if (value.code == 200){
            list?.let {
                // update the follow status of the first result's user
                it[0].user?.follow_status = 10
                // Reassigns the same list instance so observers are notified of the changed
                // follow_status.
                viewModel.results.value = it
            }
        }else{
            ToastUtils.show(value.msg)
        }
    }
}
