/*
 * Opens a capsule box of one type through the owning CapsuleToysDialog. A 200 response with data
 * posts BoxKeyEvent and shows the Redemption in a CapsuleObtainDialog; any other result shows a
 * toast. requestOpenBox runs afterwards in every case.
 */
package app.room.dialog

import com.star.cosmo.common.event.BoxKeyEvent
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils
import com.star.cosmo.room.bean.Redemption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CapsuleToysOpenBox(
    private val dialog: CapsuleToysDialog,
    private val boxType: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        val response = scope.async {
            dialog.openCapsule(boxType)
        }.await()
        // Reset before the result is checked, so both branches leave the dialog no longer busy.
        dialog.isBusy = false
        if (response != null && response.code == 200 && response.data != null) {
            EventBus.getDefault().post(BoxKeyEvent())
            val data = response.data as Redemption
            val ggg = CapsuleObtainDialog(data)
            ggg.show(dialog.parentFragmentManager, ggg.getTag())
        } else {
            ToastUtils.show(response?.msg)
        }
        dialog.requestOpenBox()
    }
}
