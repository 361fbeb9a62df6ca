/*
 * Runs one box opening for WishDialog. It awaits drawPrize for the box index, then downloads the
 * opening video and plays it on ivCenterMake. Next it clears opening, reports the prize or the
 * error, and refreshes through openBoxRequest. Each async is awaited right after it starts, so the
 * steps run strictly in order.
 */
package app.room.dialog

import com.star.cosmo.common.ktx.urlToCdn
import app.image.ImageOptions
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import com.star.cosmo.common.event.BoxKeyEvent
import com.star.cosmo.room.bean.Redemption
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils
import app.download.DownloadUtil
import java.io.File
import kotlin.coroutines.resume

/**
 * 流程：
 * 1) 等待抽奖请求返回
 * 2) 下载并处理动画资源
 * 3) 显示弹窗
 * 4) 再次请求开箱数据
 */
internal suspend fun WishDialog.openBoxWithAnim(boxIndex: Int) = coroutineScope {

    val drawDeferred = async {
        drawPrize(boxIndex)
    }

    val response = drawDeferred.await()

    // Turns the download callback into a suspending Boolean; the result is never read, so a failed
    // download still continues.
    val downloadDeferred = async {
        val animView = binding.ivCenterMake
        val initVideo = startWishVideoUrl.urlToCdn()
        suspendCancellableCoroutine<Boolean> { cont ->
            DownloadUtil.getInstance().download(
                initVideo.urlToCdn(),
                ImageOptions.defaultOptions(),
                object : DownloadUtil.DownloadCallback() {

                    override fun onSuccess(file: File?, type: String?) {
                        if (file != null) animView.startPlay(file)
                        // The isActive check stops a late callback from resuming a cancelled
                        // continuation.
                        if (cont.isActive) cont.resume(true)
                    }

                    override fun onError(throwable: Throwable?) {
                        if (cont.isActive) cont.resume(false)
                    }
                })
        }
    }

    downloadDeferred.await()

    // Cleared only after both awaits, whether or not the draw succeeded.
    opening = false

    if (response?.code == 200 && response.data != null) {
        EventBus.getDefault().post(BoxKeyEvent())
        // The event is posted either way, but the prize dialog is shown only while the fragment is
        // resumed.
        if (isResumed) {
            val dialog = CapsuleObtainDialog(response.data as Redemption)
            dialog.show(parentFragmentManager, dialog.tag)
        }
    } else {
        ToastUtils.show(response?.msg)
    }

    // Reached on success and failure alike, after the result has been handled.
    openBoxRequest()
}
