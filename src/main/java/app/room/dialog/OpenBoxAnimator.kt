/*
 * Opens a capsule at the given index, waits for the opening animation, and then shows the prize or
 * an error message. The request is awaited before the animation download starts, so the two steps
 * run in turn rather than in parallel. Afterwards the busy flag is cleared and requestOpenBox is
 * called whether the result was a success or not.
 */
package app.room.dialog

import app.download.DownloadUtil
import app.image.ImageOptions
import toast.ToastUtils
import com.star.cosmo.room.bean.Redemption
import kotlinx.coroutines.async

class OpenBoxAnimator(
    private val owner: CapsuleToysDialog,
    private val index: Int
) {
    suspend operator fun invoke() {
        val response = kotlinx.coroutines.coroutineScope {
            val responseDef = async { owner.openCapsule(index) }
            val resp = responseDef.await()
            // Waits until the opening animation has been played
            async {
                // Suspends until PlayAnimCallback resumes cont once the background image has been
                // downloaded.
                kotlinx.coroutines.suspendCancellableCoroutine<Boolean> { cont ->
                    DownloadUtil.getInstance().download(
                        owner.bgUrl,
                        ImageOptions.defaultOptions(),
                        PlayAnimCallback(owner.binding.ivCenterMake, cont)
                    )
                }
            }.await()
            resp
        }

        owner.isBusy = false
        if (response?.code == 200 && response.data != null) {
            val redemption = response.data as Redemption
            // The prize dialog is shown only while the owner is resumed, but the box is refreshed
            // either way.
            if (owner.isResumed) {
                val redemptionDialog = CapsuleObtainDialog(redemption)
                redemptionDialog.show(owner.parentFragmentManager, redemptionDialog.tag)
            }
        } else {
            ToastUtils.show(response?.msg)
        }
        owner.requestOpenBox()
    }
}
