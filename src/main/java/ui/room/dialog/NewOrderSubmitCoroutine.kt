package ui.room.dialog

import app.room.dialog.RoomDispatchOrderCoroutine
import com.star.cosmo.common.ktx.executeRequest
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import toast.ToastUtils
import kotlin.coroutines.Continuation

/**
 * Places the order in the room (v1/room/dispatchOrder); on success the dialog closes and tells
 * its callback. [completion] is the caller's continuation slot, unused.
 */
class NewOrderSubmitCoroutine(
    private val dialog: NewOrderDialogFragment,
    private val roomId: Int,
    private val content: String,
    private val price: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no loading dialog nothing is sent and the dialog stays open.
        val repository = dialog.loadingDialog ?: return
        val params = JSONObject().put("room_id", roomId).put("order_info", content).put("order_price", price)
        val response = executeRequest { RoomDispatchOrderCoroutine(repository, params)() }
        // A null response also fails here; the dialog stays open, so the user can retry.
        if (response?.code != 200) {
            ToastUtils.show(response?.msg)
            return
        }
        ToastUtils.show("派单成功")
        // The callback is told before the dialog is dismissed.
        dialog.callback.invoke()
        dialog.dismiss()
    }
}
