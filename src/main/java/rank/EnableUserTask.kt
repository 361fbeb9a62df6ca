package rank

import com.star.cosmo.room.ui.rank.RankViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The step OnlineUserEnableAction launches in the rank view model's scope for "enable": the user's
 * kick-out from the room is lifted ([RankViewModel.removeKickOut], which then asks the list to load again).
 */
class EnableUserTask(
    private val model: RankViewModel,
    private val roomId: Int,
    private val userId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the work runs in whatever scope launched this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.removeKickOut(roomId, userId)
    }
}
