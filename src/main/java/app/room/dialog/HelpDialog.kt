package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment

/** A web page (a game's help, rules or records) over the game sheet. */
class HelpDialog(val url: String) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new WebView each time the view is created, so the page loads again on every
        // recreation.
        val web = WebView(requireContext())
        web.loadUrl(url)
        return web
    }
}
