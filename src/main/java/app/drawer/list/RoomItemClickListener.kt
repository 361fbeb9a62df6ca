/*
 * Passes the tapped room from the drawer list to the popup's listener, if one is set, then always
 * closes the popup.
 */
package app.drawer.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.star.cosmo.home.bean.PartyListBean
import com.star.cosmo.room.view.drawer.ListDrawerPopupView

class RoomItemClickListener(private val popup: ListDrawerPopupView) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast throws unless the adapter holds a PartyListBean.Room here.
        val room = adapter.getItem(position) as PartyListBean.Room
        popup.listener?.onRoomClick(room)
        popup.dismiss()
    }

}
