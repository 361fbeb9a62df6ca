/*
 * Shows a message with a confirm button and, when style is 1, a cancel button; newInstance fills
 * the fields before the dialog is shown. Both buttons report to the listener first and then
 * dismiss, allowing state loss.
 */
package app.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import symeili.top.aowu.R

/**
 * The app's confirm dialog: [content] above a confirm button and, in [style] 1, a cancel button
 * beside it. Each button tells the [listener] and closes the dialog.
 */
class CommonDialog : DialogFragment() {
    @JvmField
    var content: String? = null
    @JvmField
    var confirmText: String? = null
    @JvmField
    var cancelText: String? = null
    /**
     * Only 1 shows the cancel button; the default 0 hides it.
     */
    @JvmField
    var style = 0
    /**
     * This is not a JvmField, so Java sets it through its setter.
     */
    var listener: ClickListener? = null

    interface ClickListener {
        fun negativeClick()
        fun positiveClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_common, container, false)
        view.findViewById<TextView>(R.id.tv_content).text = content
        val confirm = view.findViewById<TextView>(R.id.tv_confirm)
        val cancel = view.findViewById<TextView>(R.id.tv_cancel)
        // A null text keeps the layout's own label.
        confirmText?.let { confirm.text = it }
        cancelText?.let { cancel.text = it }
        cancel.visibility = if (style == 1) View.VISIBLE else View.GONE
        confirm.setOnClickListener {
            listener?.positiveClick()
            // The dialog is dismissed only while it is still added to its fragment manager; the
            // cancel button skips this check.
            if (isAdded) dismissAllowingStateLoss()
        }
        cancel.setOnClickListener {
            listener?.negativeClick()
            dismissAllowingStateLoss()
        }
        return view
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val DEFAULT_VALUE = 0

        /** A confirm dialog with both buttons. */
        @JvmStatic
        fun newInstance(content: String?, rightStr: String?, leftStr: String?, listener: ClickListener?): CommonDialog =
            CommonDialog().also {
                // rightStr labels the confirm button and leftStr labels the cancel button.
                it.content = content
                it.confirmText = rightStr
                it.cancelText = leftStr
                // Style is set to 1 here, so a dialog made this way always shows both buttons.
                it.style = 1
                it.listener = listener
            }
    }
}
