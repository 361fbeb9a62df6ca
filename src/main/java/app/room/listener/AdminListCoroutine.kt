/*
 * Loads the room's user list off the main thread and records whether the current user is on it.
 * The flow hands its own collector to getRoomUserList, which emits the responses. flowOn moves
 * that work to the IO dispatcher, and catch prints any upstream failure. AdminListResponseHandler
 * then writes each response to RoomManager and the view model.
 */
package app.room.listener

import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.OnlineUserBean
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import app.gift.RoomManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class AdminListCoroutine(
    private val viewModel: RoomBaseViewModel,
    private val roomId: Int,
) {
    
    /**
     * Suspends until the flow completes; request errors are printed by catch instead of reaching
     * the caller.
     */
    suspend operator fun invoke() {
        flow {
            getRoomUserList(this, roomId, 1, 0, 100, viewModel.api)
        }.flowOn(Dispatchers.IO).catch { error ->
            AdminListErrorHandler(error).handle()
        }.collect(AdminListResponseHandler(viewModel))
    }
    
    private class AdminListErrorHandler(private val error: Throwable) {
        fun handle() {
            error.printStackTrace()
        }
    }
    
    private class AdminListResponseHandler(
        private val viewModel: RoomBaseViewModel
    ) : FlowCollector<BaseResponse<OnlineUserBean>> {
        
        override suspend fun emit(value: BaseResponse<OnlineUserBean>) {
            if (value.code == 200) {
                val user = RoomManager.getSelfUserId()
                val users = value.data?.list
                // A successful response with no list leaves isEntering, selfOnList and adminList
                // unchanged.
                if (users == null) return
                // Entries matching the current user mark them as an admin
                val admins = ArrayList(users.filter { it.user_id == user })
                // Both flags get the same value: with self id 7 and entries 3 and 7, it is true.
                RoomManager.holder.getInstance().isEntering = admins.isNotEmpty()
                viewModel.selfOnList.value = admins.isNotEmpty()
                viewModel.adminList.value = users.toMutableList()
            } else {
                LogUtils.e(value.msg, value.code)
            }
        }
    }
}
