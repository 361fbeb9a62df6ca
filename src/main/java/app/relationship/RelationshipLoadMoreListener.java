/*
 * Each load-more from the adapter bumps the fragment's page counter and asks the fragment to load
 * again.
 */
package app.relationship;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/** The next page of the visit log. */
public final class RelationshipLoadMoreListener implements OnLoadMoreListener {
    public final RelationshipListFragment fragment;

    public RelationshipLoadMoreListener(RelationshipListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Incremented before loadData, so that load reads the next page number.
        fragment.page++;
        fragment.loadData();
    }
}
