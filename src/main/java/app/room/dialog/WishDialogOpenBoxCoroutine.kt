package app.room.dialog

import com.star.cosmo.common.ktx.urlToCdn
import k3.ImageOptions
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import app.gift.EventCenter
import sc.ToastUtils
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

    // Awaited at once, so the draw and the download run one after the other, not in parallel.
    val response = drawDeferred.await()

    val downloadDeferred = async {
        val animView = binding.ivCenterMake
        val initVideo = startWishVideoUrl.urlToCdn()
        // Suspends until the download callback fires; if complete never arrives, the flow stops
        // here.
        suspendCancellableCoroutine<Boolean> { cont ->
            DownloadUtil.getInstance().download(
                initVideo.urlToCdn(),
                ImageOptions.defaultOptions(),
                object : DownloadUtil.CallBack {

                    override fun complete(path: String?) {
                        if (path != null) animView.startPlay(File(path))
                        // Resumes only once and only while active, so a late callback after
                        // cancellation is ignored.
                        if (cont.isActive) cont.resume(true)
                    }

                    override fun progress(cur: Long, total: Long) {
                    }
                })
        }
    }

    downloadDeferred.await()

    // Cleared before the result is handled, so failures also allow another open.
    opening = false

    if (response?.code == 200 && response.data != null) {
        EventCenter.getInstance().post {

        }
        // Shows the result only while resumed, since a paused fragment could lose the dialog
        // transaction.
        if (isResumed) {
            val dialog = RedemptionDialog(response.data!!)
            dialog.show(parentFragmentManager, dialog.tag)
        }
    } else {
        ToastUtils.show(response?.msg)
    }

    openBoxRequest()
}
