package download

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.WebView

/** A file link in a page: the file's address is handed to the system, which downloads it. */
class FileDownloadListener(private val activity: Activity, private val webView: WebView) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // A null or empty address is ignored.
        if (url.isNullOrEmpty()) return
        try {
            // If no app handles the address, the exception is only logged and the user sees
            // nothing.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
