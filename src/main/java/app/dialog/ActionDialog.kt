package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Confirms an action on a relation with another user (name, avatar, the days left as
 * [subtitle]): [mode] 3 asks the other user to agree to end it, 1 ends it at once.
 */
class ActionDialog : DialogFragment() {
    /**
     * These fields are set only by create and are not written to the arguments Bundle.
     */
    @JvmField var name: String? = null
    @JvmField var avatar: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var relationId = 0
    @JvmField var relationType: Int? = null
    @JvmField var mode: Int? = null
    @JvmField var listener: Listener? = null

    interface Listener {
        fun positiveClick()
        fun negativeClick()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Any mode other than 1, null included, gets the ask-the-other-user wording. A null name
        // is put into the text as "null".
        val question = if (mode == 1) "强制解除将立即解除与${name}的关系，确定吗？" else "确定向${name}申请解除关系吗？对方同意后解除。"
        return AlertDialog.Builder(requireContext())
            .setTitle(subtitle)
            .setMessage(question)
            .setNegativeButton("取消") { _, _ -> listener?.negativeClick() }
            .setPositiveButton("确定") { _, _ -> listener?.positiveClick() }
            .create()
    }

    companion object {
        /**
         * relationType is not set here and stays null.
         */
        fun create(name: String?, avatar: String?, subtitle: String?, relationId: Int, listener: Listener, mode: Int): ActionDialog =
            ActionDialog().also {
                it.name = name
                it.avatar = avatar
                it.subtitle = subtitle
                it.relationId = relationId
                it.listener = listener
                it.mode = mode
            }
    }
}
