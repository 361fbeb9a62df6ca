package app.refresh

import androidx.fragment.app.Fragment

/**
 * A fragment showing one kind of paged list ([listType]); pulling to refresh asks its list model
 * for the first page again.
 */
abstract class RefreshListFragment : Fragment() {
    /**
     * 0 until it is set. It names the list kind this fragment shows.
     */
    var listType = 0

    abstract fun listModel(): ListModel

    /** Loads a page of a list kind. */
    interface ListModel {
        /**
         * The list kind comes with every call, so one model can load several kinds.
         */
        fun load(page: Int, lastId: Int, listType: Int)
    }
}
