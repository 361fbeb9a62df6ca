/*
 * Requests game activity data through the dialog's service, then on the main dispatcher dismisses
 * the loading indicator and toasts the server message unless the reply has code 200 and data.
 */
package app.room.dialog

import com.star.cosmo.common.ktx.LoadingWeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtils

class GameSingingGameActivityLoader(
    private val dialog: GameSingingDialog,
    private val reference: LoadingWeakReference
) {

    suspend operator fun invoke() {
        val response = dialog.service?.getGameActivity(dialog.activityId)
        withContext(Dispatchers.Main) {
            reference.dismiss()
            val data = response?.data
            // Success only ends the loading state; the data is not kept.
            if (response?.code == 200 && data != null) {
                // nothing to update on success
            } else {
                ToastUtils.show(response?.msg)
            }
        }
    }
}
