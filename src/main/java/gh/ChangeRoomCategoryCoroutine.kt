package gh

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.CoroutineScope

/** Asks for a member's room to take another guild room category; the reply goes to [callback]. */
class ChangeRoomCategoryCoroutine(
    private val roomId: Int,
    private val roomCategoryId: Int,
    private val viewModel: GuildViewModel,
    private val callback: LiveRequestCallback<Empty>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The request runs in the launching coroutine; its outcome comes back through the callback
     * rather than as a return value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.changeRoomCategory(roomId, roomCategoryId, callback)
    }
}
