package app.click

import android.view.View
import app.room.dialog.MakeWishPurchaseDialog

/** The cancel buttons of the wish sheets; [type] 2: the wish coin purchase closes, nothing bought. */
class WishCancelClickListener(private val owner: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Types other than 2 do nothing; for 2, owner must be a MakeWishPurchaseDialog.
        when (type) {
            2 -> (owner as MakeWishPurchaseDialog).dismiss()
        }
    }
}
