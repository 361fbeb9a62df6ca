package app.click

import android.view.View
import app.gift2.WishGiftDialog
import app.ui.click.RaffleResultDialog

/** The confirm buttons of several sheets; [type] 0: the box result closes; 1: the wish-gift sheet hands on its chosen gift and closes. */
class ConfirmClickListener(private val owner: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // For type 0, owner must be a RaffleResultDialog. Any other type does nothing.
            0 -> (owner as RaffleResultDialog).dismiss()
            1 -> {
                val dialog = owner as WishGiftDialog
                // With no gift chosen, the sheet just closes without handing anything on.
                dialog.selectedGift?.let { dialog.onGiftSelected.invoke(it) }
                dialog.dismiss()
            }
        }
    }
}
