package app.click

import android.view.View
import app.gift2.WishGiftDialog

/** The cancel buttons of several sheets; [type] 1: the wish-gift sheet closes with no gift chosen. */
class CancelClickListener(private val owner: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // Any other type does nothing. For type 1, owner must be a WishGiftDialog.
            1 -> (owner as WishGiftDialog).dismiss()
        }
    }
}
