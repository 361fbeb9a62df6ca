package com.star.cosmo.web.ui

import android.net.Uri
import toast.ToastUtils

/** One picked image's upload on the web screen: its address goes into the batch, which reaches the page when complete. */
class UploadCallback(
    private val item: WebActivity.SelectedItem<String, String>,
    private val result: ArrayList<WebActivity.SelectedItem<String, String>>,
    private val activity: WebActivity
) : app.upload.UploadCallback {
    /**
     * The address is stored on this item before the batch is offered, so every offer of the batch
     * already includes this upload's result.
     */
    override fun onSuccess(uri: Uri, url: String) {
        item.result = url
        WebActivity.sendPickImagesResult(result, activity)
    }

    /**
     * On failure the batch is not offered. The loading view is dismissed here and the message is
     * shown.
     */
    override fun onFailure(error: Throwable, message: String) {
        activity.loadingView().dismiss()
        ToastUtils.show(message)
    }
}
