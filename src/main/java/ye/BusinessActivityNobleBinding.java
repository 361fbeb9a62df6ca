/*
 * Keeps the views of the noble screen's layout in final fields, each handed in already found, so
 * screen code reaches them without lookups; getRoot gives back the FrameLayout at the top of the
 * layout.
 */
package ye;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/** Binding of R.layout.business_activity_noble: the rank banner and tabs, the rights grid and the open buttons. */
public final class BusinessActivityNobleBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final Banner banner1;
    public final FrameLayout ffOpenNow;
    public final ImageView ivDesc;
    public final TextView ivOpen;
    public final ImageView ivOpenNoble;
    public final RecyclerView recyclerview;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView tvOpenNoble;

    /**
     * Every argument is stored unchanged and none is checked, so whoever inflates the layout must
     * pass each view.
     */
    public BusinessActivityNobleBinding(FrameLayout rootView, Banner banner1, FrameLayout ffOpenNow, ImageView ivDesc,
            TextView ivOpen, ImageView ivOpenNoble, RecyclerView recyclerview, TabLayout tabLayout, Toolbar toolbar,
            TextView tvOpenNoble) {
        this.rootView = rootView;
        this.banner1 = banner1;
        this.ffOpenNow = ffOpenNow;
        this.ivDesc = ivDesc;
        this.ivOpen = ivOpen;
        this.ivOpenNoble = ivOpenNoble;
        this.recyclerview = recyclerview;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvOpenNoble = tvOpenNoble;
    }

    @Override
    public View getRoot() {
        // This is the view that holds all the others.
        return rootView;
    }
}
