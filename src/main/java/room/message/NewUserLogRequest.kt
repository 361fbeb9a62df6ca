package room.message

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.NewUserBean
import kotlinx.coroutines.flow.FlowCollector

/** The request [newUserLogJob] runs: one page of the new users' log ([NewUserNotifyLogContinuation]). */
@Suppress("UNCHECKED_CAST")
fun newUserLogRequest(repository: RoomMessageRepository, pageRequestIndex: Int): suspend FlowCollector<BaseResponse<NewUserBean>>.() -> Unit = {
    repository.NewUserNotifyLogContinuation(pageRequestIndex, this as FlowCollector<BaseResponse<*>>)
}
