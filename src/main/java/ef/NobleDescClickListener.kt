package ef

import android.view.View
import androidx.appcompat.app.AlertDialog
import symeili.top.aowu.R

/** The noble screen's "?": what ranks are and how they are reached. */
class NobleDescClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog uses the tapped view's context. The null button listener just closes the
        // dialog.
        AlertDialog.Builder(view.context)
            .setTitle(R.string.business_noble_desc_title)
            .setMessage(R.string.business_noble_desc)
            .setPositiveButton(R.string.business_noble_desc_ok, null)
            .show()
    }
}
