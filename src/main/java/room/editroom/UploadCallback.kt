package room.editroom

import android.net.Uri
import coil.load
import com.star.cosmo.common.ktx.toggleVisibility
import toast.ToastUtils

/** The cover's upload for [dialog]: its address becomes the cover to submit. */
class UploadCallback(private val dialog: EditRoomDialog) : app.upload.UploadCallback {
    override fun onSuccess(uri: Uri, url: String) {
        // Set before the image loads, so a submit uses the uploaded address. A failure keeps the
        // previous cover.
        dialog.coverPath = url
        dialog.loadingDialog.toggleVisibility(false)
        dialog.binding.ivCover.load(url)
    }

    override fun onFailure(error: Throwable, message: String) {
        // The loading view is hidden on failure as well as on success.
        dialog.loadingDialog.toggleVisibility(false)
        ToastUtils.show(message)
    }
}
