package app.room.listener

import com.blankj.utilcode.util.LogUtils
import com.star.cosmo.room.ui.roombase.RoomBaseViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import toast.showToast
import kotlin.coroutines.Continuation

/**
 * In apply mode an empty seat is applied for (v1/seat/applySeat): the user waits in the room's mic
 * queue until the owner or an admin agrees. [completion] is the caller's continuation slot, unused.
 */
class MoveSeatCoroutine(
    private val viewModel: RoomBaseViewModel,
    private val roomId: Int,
    private val seatNumber: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.api
        val response = runCatching {
            // A request that throws is logged, and the job ends with no toast.
            api.api.applySeat(api.body(JSONObject().put("room_id", roomId).put("seat_number", seatNumber)))
        }.onFailure { LogUtils.e(it) }.getOrNull() ?: return
        // Success only queues the user; the seat isn't taken until the owner or an admin agrees.
        // Any other code shows the server's message.
        showToast(if (response.code == 200) "已申请上麦，等待房主同意" else response.msg)
    }
}
