/*
 * Shows a toast after a successful reject request, then sets status 2 on the ForceRemoveRelation
 * attached to the adapter row at holder.second.pos and redraws only that row.
 */
package app.ui.message

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.db.ForceRemoveRelation
import com.star.cosmo.common.db.XMessage
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.message.ui.system.SystemMessageActivity
import toast.ToastUtils

class RelationRejectCallback(
    private val activity: SystemMessageActivity,
    private val holder: Pair<Int, ForceRemoveRelation>
) : LiveRequestCallback<Int>() {
    override fun onSuccessful(response: BaseResponse<Int>) {
        ToastUtils.show("已拒绝")
        activity.adapter.apply {
            (data[holder.second.pos] as XMessage?)?.apply {
                val relation = attachObject as ForceRemoveRelation
                relation.status = 2
                attachObject = relation
                notifyItemChanged(holder.second.pos)
            }
        }
    }
}
