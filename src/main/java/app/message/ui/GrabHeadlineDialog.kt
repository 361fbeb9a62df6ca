package app.message.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.relationship.WindowUtils
import symeili.top.aowu.R

/**
 * Grabbing the headline (抢头条): shows its [price] in diamonds and takes the text to show; the
 * text goes to [onSend] and the dialog closes. An empty text is not sent.
 */
class GrabHeadlineDialog(
    private val price: Int,
    private val onSend: (String) -> Unit
) : DialogFragment() {

    /** Made again by the fragment manager after a turn; the price and the send stayed with the old screen, so it closes. */
    constructor() : this(0, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.let { window -> WindowUtils.setWindowBackground(0, window) }
        }
        return inflater.inflate(R.layout.message_dialog_grab_headline, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_price).text = getString(R.string.msgsq_grab_price, price)
        val input = view.findViewById<EditText>(R.id.et_headline)
        view.findViewById<View>(R.id.tv_grab_confirm).setOnClickListener {
            val content = input.text.toString().trim()
            if (content.isEmpty()) return@setOnClickListener
            onSend(content)
            dismiss()
        }
    }
}
