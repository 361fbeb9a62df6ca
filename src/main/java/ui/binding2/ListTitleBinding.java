/*
 * View binding holding a LinearLayout root with a title bar and a RecyclerView, all supplied by
 * the caller; getRoot returns the LinearLayout.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.star.cosmo.common.view.TitleBarView;

public final class ListTitleBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final TitleBarView titleBar;

    public ListTitleBinding(LinearLayout linearLayout, RecyclerView recyclerView,
                            TitleBarView titleBarView) {
        this.root = linearLayout;
        // Constructor arguments are positional: root first, then the list, then the title bar.
        this.recyclerView = recyclerView;
        this.titleBar = titleBarView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
