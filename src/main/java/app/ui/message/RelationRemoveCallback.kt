/*
 * Shows a toast after a successful remove request, then sets status 1 on the ForceRemoveRelation
 * attached to the adapter row at holder.second.pos and redraws only that row.
 */
package app.ui.message

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.db.ForceRemoveRelation
import com.star.cosmo.common.db.XMessage
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.message.ui.system.SystemMessageActivity
import toast.ToastUtils

class RelationRemoveCallback(private val activity: SystemMessageActivity, private val holder: Pair<Int, ForceRemoveRelation>) : LiveRequestCallback<Int>() {
    override fun onSuccessful(response: BaseResponse<Int>) {
        ToastUtils.show("已解除关系")
        activity.adapter.apply {
            (data[holder.second.pos] as XMessage?)?.apply {
                val relation = attachObject as ForceRemoveRelation
                relation.status = 1
                attachObject = relation
                notifyItemChanged(holder.second.pos)
            }
        }
    }
}
