/*
 * A hand-written ViewBinding over an already inflated LinearLayout. Each field is looked up by id
 * once, when the binding is built, and getRoot returns that layout.
 */
package ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import symeili.top.aowu.R

/** Binding of R.layout.mine_about_us_activity: the toolbar, the version and the two rows. */
class AboutUsBinding(private val rootView: LinearLayout) : ViewBinding {
    /**
     * A view missing from the layout makes construction throw, since these properties are
     * non-null.
     */
    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    val version: TextView = rootView.findViewById(R.id.version)
    val itemAbout: TextView = rootView.findViewById(R.id.item_about_page)
    val itemUploadLog: TextView = rootView.findViewById(R.id.item_upload_log)
    override fun getRoot(): View = rootView
}
