package app.list

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter

/** A list that pages its rows in: its page, its adapter (with a load-more footer) and its fetch; a pull to refresh starts again at page 1. */
abstract class LoadMoreListFragment : Fragment() {
    /**
     * Starts at 1, the first page.
     */
    var page = 1
    abstract val adapter: BaseQuickAdapter<*, *>
    abstract fun fetchData()
}
