package app.userdata;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.relationship.RelationshipListFragment;

/** A list's pull to refresh; kind 1 loads the visit log again from its first page. */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    /**
     * Decides what target is and what a refresh does. Only 1 is handled; any other kind does
     * nothing.
     */
    public final int kind;

    public SwipeRefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        if (kind == 1) {
            // Kind 1 requires target to be a RelationshipListFragment, or this cast throws.
            RelationshipListFragment fragment = (RelationshipListFragment) target;
            fragment.page = RelationshipListFragment.INITIAL_PAGE + 1;
            fragment.loadData();
        }
    }
}
