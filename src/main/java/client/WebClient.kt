package client

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The web screen's client: web addresses stay in the page, other schemes open the app that serves them. */
open class WebClient(private val activity: Activity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        // Returning false lets the WebView load http and https itself.
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            // Any other scheme goes through ACTION_VIEW to whatever app claims it.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        // True even when no app took it, so the WebView never loads the scheme.
        return true
    }
}
