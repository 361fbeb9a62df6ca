package app.ui.click

import com.chad.library.adapter.base.listener.OnLoadMoreListener

/** The next page of the backpack's gifts, as the list reaches its end. */
class GiftLoadMoreListener(private val fragment: DecorationGiftFragment) : OnLoadMoreListener {
    override fun onLoadMore() {
        fragment.page++
        fragment.refreshData()
    }
}
