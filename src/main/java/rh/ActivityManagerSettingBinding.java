/*
 * A plain holder for the admin settings screen. The caller passes in the root and its two child
 * views, and getRoot returns that same root. Nothing here inflates a layout or looks a view up by
 * id.
 */
package rh;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.star.cosmo.common.view.TitleBarView;

/** Binding of R.layout.room_activity_manger_setting: the title and the admin list. */
public final class ActivityManagerSettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TitleBarView titleBar;

    public ActivityManagerSettingBinding(LinearLayout rootView, RecyclerView recyclerView, TitleBarView titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
