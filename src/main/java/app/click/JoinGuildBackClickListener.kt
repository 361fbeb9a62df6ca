package app.click

import android.view.View
import app.message.ui.MessageTopDialog

/** The top-message dialog's send (kind 1): the shared [ClickHandler]'s kind 1 (the text must not be empty, the diamonds must cover times × price). */
class JoinGuildBackClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind but 1 does nothing; for 1, owner must be a MessageTopDialog or the cast throws.
        when (kind) {
            1 -> ClickHandler(owner as MessageTopDialog, 1).onClick(v)
        }
    }
}
