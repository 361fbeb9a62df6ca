package w7

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.click.DecorationGiftFragment

/** Pulling the backpack's gifts down loads their first page again. */
class GiftRefreshListener(private val fragment: DecorationGiftFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The page goes back to 1 before the reload, so refreshData fetches the first page.
        fragment.page = 1
        fragment.refreshData()
    }
}
