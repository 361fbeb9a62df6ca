package room

import androidx.lifecycle.d1_2
import com.star.cosmo.room.bean.OnlineUserBean
import g6.j_2
import rank.EnableUserTask

/**
 * Handles an action string for the user at position in the adapter's data; position must still be
 * in range when invoked.
 */
class OnlineUserEnableAction(private val adapter: j_2<*, *>, private val position: Int,private val context: RankBanFragment): (String) -> Unit {
    override fun invoke(str: String) {
        (adapter.data as MutableList<OnlineUserBean.User>)[position].apply {
            // Only "enable" is handled; any other string does nothing.
            when (str) {
                "enable" -> {
                    val model = context.viewModel
                    // Runs EnableUserTask for this row's user_id in the current room through the
                    // fragment's view model.
                    d1_2.a(
                        model,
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
