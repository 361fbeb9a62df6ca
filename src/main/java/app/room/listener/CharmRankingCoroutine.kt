/*
 * Requests charm ranking data for a user and turns up to three entries into a TopThree published
 * on viewModel.charmRanking. The request object is built from the user id and the api provider and
 * collected through CharmRankingResponseHandler. Thrown errors are only printed, and a non-200
 * code is shown as a toast.
 */
package app.room.listener

import app.util.ToastUtils
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.CharmBean
import com.star.cosmo.room.bean.signalling.TopThree
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class CharmRankingCoroutine(
    private val viewModel: RoomBaseViewModel,
    private val userId: Int
) {
    
    suspend operator fun invoke() {
        viewModel.apiProvider.request(
            AnimLoadListener(1, userId, 2, viewModel.apiProvider)
        ).catch { error ->
            CharmRankingErrorHandler(error).handle()
        }.collect(CharmRankingResponseHandler(viewModel))
    }
    
    private class CharmRankingErrorHandler(private val error: Throwable) {
        fun handle() {
            error.printStackTrace()
        }
    }
    
    private class CharmRankingResponseHandler(
        private val viewModel: RoomBaseViewModel
    ) : FlowCollector<BaseResponse<CharmBean>> {
        
        override suspend fun emit(value: BaseResponse<CharmBean>) {
            if (value.code == 200) {
                val charmList = value.data
                if (charmList != null && charmList.size > 0) {
                    // Keep at most the first three entries
                    val size = if (charmList.size > 2) 3 else charmList.size
                    val data = charmList.subList(0, size)
                    var roomId = 0
                    val users = ArrayList<TopThree.CharmUser>()
                    for (info in data) {
                        val user =
                            TopThree.CharmUser(
                                info.receiver_user_info.avatar,
                                info.receiver_user_info.nickname,
                                info.receiver_user_info.user_id,
                                info.receiver_user_info.user_number
                            )
                        // Overwritten on each pass, so the room id kept is the one from the last
                        // kept entry.
                        roomId = info.room_id
                        users.add(user)
                    }
                    
                    // If that room id is zero or negative, the built users are discarded and
                    // charmRanking keeps its old value.
                    if (roomId > 0) {
                        val result = TopThree(users, roomId)
                        viewModel.charmRanking.value = result
                    }
                }
            } else {
                ToastUtils.show(value.msg)
            }
        }
    }
}
