/*
 * Refreshes a RefreshListFragment host and handles child clicks for a NoticeMessageActivity host.
 * The two callbacks cast host to different types, so each instance only works for the callback
 * that matches its host.
 */
package app.message.notice

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.refresh.RefreshListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.star.cosmo.common.bean.NoticeBean
import com.star.cosmo.common.ktx.byNavi
import com.star.cosmo.message.ui.notice.NoticeMessageActivity

class NoticeClickHandler constructor(val host: Any) : OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener
{

    override fun onRefresh() {
        with(host as RefreshListFragment) {
            listModel().load(0, 0, listType)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // A click on a notice that has no noticeItem or no navi does nothing.
            with(host as NoticeMessageActivity) {
                (adapter.data[position] as NoticeBean).noticeItem?.navi?.byNavi(this)
            }
    }
}
