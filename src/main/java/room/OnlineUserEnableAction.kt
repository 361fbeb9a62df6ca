/*
 * Handles an action string for the online user at the adapter position. Only "enable" does
 * anything: it launches an EnableUserTask in the fragment view model's scope with the room id and
 * the user's id.
 */
package room

import androidx.lifecycle.viewModelScope
import com.star.cosmo.room.bean.OnlineUserBean
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch
import rank.EnableUserTask

class OnlineUserEnableAction(private val adapter: BaseQuickAdapter<*, *>, private val position: Int,private val context: RankBanFragment): (String) -> Unit {
    override fun invoke(str: String) {
        (adapter.data as MutableList<OnlineUserBean.User>)[position].apply {
            when (str) {
                "enable" -> {
                    val model = context.viewModel
                    model.viewModelScope.launch(
                        block =
                        EnableUserTask(
                            model,
                            context.roomId,
                            user_id,
                            null
                        )
                    )
                }
            }
        }
    }
}
