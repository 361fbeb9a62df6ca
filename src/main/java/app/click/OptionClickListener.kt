/*
 * Kind 1 adds one to the top-message dialog's times by writing getTimes() + 1 into its times text,
 * so a shown 3 becomes 4; any other kind does nothing.
 */
package app.click

import android.view.View
import app.message.ui.MessageTopDialog

/** The top-message dialog's "+" (kind 1): one time more. */
class OptionClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val dialog = owner as MessageTopDialog
                dialog.timesText?.text = (dialog.getTimes() + 1).toString()
            }
        }
    }
}
