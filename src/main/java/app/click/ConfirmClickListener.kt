package app.click

import android.view.View
import app.gift2.WishGiftDialog

/** The confirm buttons of several sheets; [type] 1: the wish-gift sheet hands on its chosen gift and closes. */
class ConfirmClickListener(private val owner: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            1 -> {
                val dialog = owner as WishGiftDialog
                dialog.selectedGift?.let { dialog.onGiftSelected.invoke(it) }
                dialog.dismiss()
            }
        }
    }
}
