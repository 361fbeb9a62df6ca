package app.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import coil.load
import symeili.top.aowu.R

/**
 * A confirm dialog: the [message] (or, for a user, their avatar and "赠送给 [userName]") above a
 * confirm and a cancel button. Each button tells the [listener], runs its action and closes the dialog.
 */
class ConfirmDialog : DialogFragment() {
    var userName: String? = null
    var userAvatar: String? = null
    var message: String? = null
    var confirmText: String? = null
    var cancelText: String? = null
    var listener: OnDialogClickListener? = null
    var onConfirm: ((View) -> Unit)? = null
    var onCancel: ((View) -> Unit)? = null

    interface OnDialogClickListener {
        fun positiveClick()
        fun negativeClick()
    }

    /** A confirm that only acts on the confirm button (set as [onConfirm]). */
    interface OnConfirmListener {
        fun confirm()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_confirm, container, false)
        val avatar = view.findViewById<ImageView>(R.id.iv_avatar)
        // Whether the avatar shows follows userName, not userAvatar.
        avatar.visibility = if (userName == null) View.GONE else View.VISIBLE
        userAvatar?.let { avatar.load(it) }
        view.findViewById<TextView>(R.id.tv_content).text =
            message ?: getString(R.string.gifts_confirm_to_user, userName ?: "")
        val confirm = view.findViewById<TextView>(R.id.tv_confirm)
        val cancel = view.findViewById<TextView>(R.id.tv_cancel)
        // A null text keeps the layout's own label.
        confirmText?.let { confirm.text = it }
        cancelText?.let { cancel.text = it }
        // The order is listener, then onConfirm, then close. Dismissing only while added, with
        // state loss allowed, lets a late tap still close the dialog.
        confirm.setOnClickListener {
            listener?.positiveClick()
            onConfirm?.invoke(it)
            if (isAdded) dismissAllowingStateLoss()
        }
        cancel.setOnClickListener {
            listener?.negativeClick()
            // Cancel follows the same order as confirm: the listener, then onCancel, then close.
            onCancel?.invoke(it)
            if (isAdded) dismissAllowingStateLoss()
        }
        return view
    }
}
