/*
 * Fetches the page of a room's orders numbered by the fragment's page field and appends it to the
 * fragment's adapter. A failure undoes one step of page, so the same page is asked for again next
 * time. Depending on the reply, the adapter's load-more module is told to end, complete or fail.
 */
package ui.room.dialog

import app.room.dialog.orderListCoroutine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.OrderListBean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import toast.ToastUtils
import kotlin.coroutines.Continuation

/**
 * Loads the order list's current page of the room's orders and appends it; the load-more footer
 * ends with the last page. [completion] is the caller's continuation slot, unused.
 */
class LoadOrdersAction(
    private val fragment: OrderListDialogFragment,
    private val roomId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.loadingDialog ?: return
        val response = executeRequest {
            repository.orderListCoroutine(JSONObject().put("room_id", roomId).put("page", fragment.page))
        }
        val data = response?.data as? OrderListBean
        val loadMore = fragment.adapter.loadMoreModule
        if (response?.code != 200 || data == null) {
            ToastUtils.show(response?.msg)
            // Page is lowered only when it is above 1. A failing page 3 becomes 2, while a failing
            // page 1 stays 1.
            if (fragment.page > 1) fragment.page--
            loadMore.loadMoreFail()
            return
        }
        // A null order list appends nothing, but is_ended still decides below whether more pages
        // are offered.
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        (fragment.adapter as BaseQuickAdapter<OrderListBean.Order, BaseViewHolder>).addData(data.order_list.orEmpty())
        if (data.is_ended) loadMore.loadMoreEnd(false) else loadMore.loadMoreComplete()
    }
}
