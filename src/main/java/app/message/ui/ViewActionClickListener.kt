package app.message.ui

import android.view.View

/** The top-message dialog's "-" (kind 0): one time less, at least once. */
class ViewActionClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a MessageTopDialog owner, or the cast throws. Other kinds do
                // nothing.
                val dialog = owner as MessageTopDialog
                if (dialog.getTimes() > 1) dialog.timesText?.text = (dialog.getTimes() - 1).toString()
            }
        }
    }
}
