/*
 * Runs as a suspend block in a coroutine scope to mark one order finished. It sends the order ID
 * with status 2 through the fragment's loadingDialog API and calls onDone only on a 200 reply. Any
 * other reply shows its message as a toast.
 */
package ui.room.dialog

import app.room.dialog.RoomCommonRepository
import com.star.cosmo.common.ktx.executeRequest
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import toast.ToastUtils
import kotlin.coroutines.Continuation

/**
 * Finishes the order (status 2, v1/room/setOrderStatus); on success [onDone] runs. [completion] is
 * the caller's continuation slot, unused.
 */
class FinishOrderAction(
    private val fragment: OrderListDialogFragment,
    private val orderId: String,
    private val onDone: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no loadingDialog it returns quietly: no request, no toast and no onDone.
        val api = fragment.loadingDialog?.roomApi ?: return
        val response = executeRequest {
            api.setOrderStatus(RoomCommonRepository.toRequestBody(JSONObject().put("order_id", orderId).put("status", 2)))
        }
        if (response?.code != 200) {
            ToastUtils.show(response?.msg)
            return
        }
        onDone()
    }
}
