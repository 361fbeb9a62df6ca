package app.room.listener

import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * After a seat move: reloads the room's info and its seats' scores, so the screen shows the room as
 * the server has it. [seatNumber] is the seat moved to; [completion] the unused continuation slot.
 */
class JoinRoomCoroutine(
    private val viewModel: RoomBaseViewModel,
    @Suppress("UNUSED_PARAMETER") seatNumber: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If no room is loaded, there is nothing to reload.
        val roomId = viewModel.roomId ?: return
        // The seat number isn't needed, because the whole room is reloaded.
        viewModel.getRoomInfo(roomId)
    }
}
