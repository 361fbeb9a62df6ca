/*
 * Builds an AlertDialog that lists the relations shared by the activity's MainViewModel and lets
 * the user pick one row. The picked relation is then removed through that view model, either by
 * application or by force, depending on the button pressed.
 */
package app.user

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.star.cosmo.main.ui.MainViewModel
import toast.ToastUtils

/**
 * Ends one of the signed-in user's relations with user [userId] (avatar [avatar]): the one picked,
 * by application ("申请解除") or at once for diamonds ("强制解除"); [onRemoved] runs once the backend agrees.
 */
class RelationRemoveDialog(
    private val userId: Int,
    private val avatar: String?,
    private val onRemoved: (Any?) -> Any?
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        // Read once when the dialog is built, so a later change to sharedRelations does not reach
        // the rows already shown.
        val relations = viewModel.sharedRelations.value.orEmpty()
        var picked = 0
        val rows = relations.map { "亲密度 ${it.intimacy}  ·  已相伴${it.days}天" }.toTypedArray()
        val builder = AlertDialog.Builder(requireContext()).setTitle("解除关系").setNegativeButton("取消", null)
        if (relations.isEmpty()) return builder.setMessage("你们之间没有关系").create()
        // The force button always shows the first relation's price, whichever row is picked.
        val price = relations[0].force_remove_price
        val remove = { force: Boolean ->
            val relation = relations[picked]
            viewModel.removeRelation(userId, relation.relation_id, force) { failure ->
                ToastUtils.show(failure ?: if (force) "已解除关系" else "已申请解除，等待对方确认")
                // A null failure means success: the toast then shows the success text for the
                // chosen mode, and only then does onRemoved run.
                if (failure == null) onRemoved(Unit)
            }
        }
        return builder.setSingleChoiceItems(rows, 0) { _, which -> picked = which }
            .setPositiveButton("申请解除") { _, _ -> remove(false) }
            .setNeutralButton("强制解除(${price}钻石)") { _, _ -> remove(true) }
            .create()
    }
}
