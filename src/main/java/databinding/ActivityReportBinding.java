/*
 * Holds views already built by the caller, who passes them to the public constructor; nothing here
 * inflates or looks up views.
 */
package databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.TitleBarView;

/** Binding of R.layout.common_activity_report: the reasons list and the title bar. */
public final class ActivityReportBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final RecyclerView recyclerView;
    public final TitleBarView titleBar;

    /**
     * The arguments are stored as given, without null checks.
     */
    public ActivityReportBinding(NestedScrollView rootView, RecyclerView recyclerView, TitleBarView titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        // Returns the scroll view, typed only as View.
        return rootView;
    }
}
