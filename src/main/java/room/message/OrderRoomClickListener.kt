/*
 * Handles item-child clicks on a notice list. Only the view with the room-order id reacts, and it
 * posts a StartRoomEvent with the room_id of the Order attached to the clicked NoticeBean.
 */
package room.message

import android.view.View
import bus.ViewBindings
import com.star.cosmo.common.bean.NoticeBean
import com.star.cosmo.room.bean.OrderListBean.Order
import com.star.cosmo.common.event.StartRoomEvent
import pe.ViewUtils
import symeili.top.aowu.R

class OrderRoomClickListener : com.chad.library.adapter.base.listener.OnItemChildClickListener {
    override fun onItemChildClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ViewUtils.getViewId(view) != R.id.tv_order_rooom_click) {
            return
        }

        val boss = adapter.data[position]
        // Items that are not a NoticeBean, or that have no notice item, post nothing.
        val noticeItem = (boss as? NoticeBean)?.noticeItem
        if (noticeItem != null) {
            val order = noticeItem.attachObject as Order
            ViewBindings.post(StartRoomEvent(order.room_id))
        }
    }
}
