/*
 * Opens a singing-game box through the dialog's optional service, passing its activity, room and
 * rank type plus two zeros. Success posts BoxKeyEvent and shows a GameObtainDialog; code 46004
 * shows a shortage toast; anything else shows the server message. Every outcome then schedules
 * AnimVisibilityTask after 200 ms and calls fetchRankConfig.
 */
package app.room.dialog

import android.os.Handler
import androidx.lifecycle.lifecycleScope
import com.star.cosmo.common.event.BoxKeyEvent
import org.greenrobot.eventbus.EventBus
import payment.RetryRunnable
import toast.ToastUtils
import com.star.cosmo.room.bean.Redemption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class GameSingingOpenBox(
    private val dialog: GameSingingDialog,
    private val boxType: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        val response = scope.async {
            dialog.service?.openBox(dialog.activityId, boxType, dialog.roomId, 0, 0, dialog.rankType)
        }.await()
        dialog.busy = false
        if (response != null && response.code == 200 && response.data != null) {
            EventBus.getDefault().post(BoxKeyEvent())
            val data = response.data as Redemption
            val ggg = GameObtainDialog(data)
            ggg.show(dialog.parentFragmentManager, ggg.getTag())
        } else if (response != null && response.code == 46004) {
            ToastUtils.show("您的觅宝次数不足")
            dialog.lifecycleScope.launchWhenResumed {
                // Runs once the dialog is resumed, then retries 1500 ms later through
                // RetryRunnable.
                Handler().postDelayed(RetryRunnable(dialog, 0, this), 1500)
            }
        } else {
            ToastUtils.show(response?.msg)
        }
        dialog.binding.animView.postDelayed(AnimVisibilityTask(dialog), 200)
        dialog.fetchRankConfig()
    }


    class GameSingingErrorCallback(
        private val dialog: GameSingingDialog,
    ) : Function1<String, Unit> {
        /**
         * The error text is ignored; each call starts retryBox on the IO dispatcher in a new scope
         * not tied to the dialog's lifecycle.
         */
        override fun invoke(it: String) {
            CoroutineScope(Dispatchers.IO).launch {
                retryBox(dialog)
            }
        }

    }
}
