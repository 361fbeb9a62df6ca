/*
 * Opens a box through the dialog's service, plays an opening animation, then acts on the server
 * result. The request finishes before the animation is downloaded and started, and the function
 * suspends until AnimStartCallback resumes the continuation. Only then is busy cleared and the
 * response handled. Success posts BoxKeyEvent and may show CapsuleObtainDialog, code 46004 toasts
 * and schedules a RetryRunnable, and anything else toasts the server message. The rank config is
 * refreshed on every path.
 */
package app.room.dialog

import android.os.Handler
import app.image.ImageOptions
import app.download.DownloadUtil
import com.star.cosmo.common.event.BoxKeyEvent
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils
import androidx.lifecycle.lifecycleScope
import com.star.cosmo.common.ktx.urlToCdn
import com.star.cosmo.room.bean.Redemption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import payment.RetryRunnable

suspend fun CoroutineScope.openBoxWithAnim(
    dialog: GameSingingDialog,
    step: Int
) {

    // Awaited right away, so the request runs before the animation; the result is null when
    // service is null.
    val respDeferred = async {
        dialog.service?.openBox(
            dialog.activityId,
            step,
            dialog.roomId,
            0,
            0,
            dialog.rankType
        )
    }

    val responseDeffered = respDeferred.await()
    // A rankType of 5 selects the normal animation and any other value selects the advanced one.
    val url = if (dialog.rankType == 5) {
        dialog.normalAnimUrl
    } else {
        dialog.advAnimUrl
    }
    val animStartDeferred = async {
        val ivAnim = dialog.binding.ivAnim
        val ivDefaultAnim = dialog.binding.ivDefaultAnim
        val ivCenter = dialog.binding.ivCenter
        suspendCancellableCoroutine<Boolean> {
            DownloadUtil.getInstance().download(
                url.urlToCdn(),
                ImageOptions.defaultOptions(),
                AnimStartCallback(
                    ivAnim,
                    it,
                    dialog,
                    ivCenter,
                    ivDefaultAnim
                )
            )
        }
    }
    animStartDeferred.await()
    // Cleared only after the animation resumes, so the dialog stays busy for the whole open.
    dialog.busy = false
    // Counts as success only with code 200 and non-null data.
    if (responseDeffered != null && responseDeffered.code == 200 && responseDeffered.data != null) {
        EventBus.getDefault().post(BoxKeyEvent())
        val redemption = responseDeffered.data as Redemption
        if (dialog.isResumed) {
            val dlg = CapsuleObtainDialog(redemption)
            dlg.show(dialog.parentFragmentManager, dlg.tag)
        }
    } else if (responseDeffered != null && responseDeffered.code == 46004) {
        ToastUtils.show("您的觅宝次数不足")
        // Once resumed, posts the retry 1500 ms later, passing the dialog, 2 and this coroutine
        // scope.
        dialog.lifecycleScope.launchWhenResumed {
            Handler().postDelayed(
                RetryRunnable(
                    dialog,
                    2,
                    this
                ), 1500
            )
        }
    } else {
        // Also covers a null response, in which case the toast gets a null message.
        ToastUtils.show(responseDeffered?.msg)
    }
    dialog.fetchRankConfig()
}
