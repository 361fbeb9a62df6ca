/*
 * Inflates the guild data screen: a toolbar, five period tabs, each a FrameLayout container with
 * its TextView label, and a pager. The container and label fields come in five matched pairs
 * (today, wekend, month, yesterday, lastWeken). Code that highlights a tab can therefore reach
 * both its frame and its text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import symeili.top.aowu.R;

/** Binding of R.layout.mine_activity_guild_data: the five period tabs and their pages. */
public final class MineActivityGuildDataBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final FrameLayout today;
    public final FrameLayout wekend;
    public final FrameLayout month;
    public final FrameLayout yesterday;
    public final FrameLayout lastWeken;
    public final TextView todayTv;
    public final TextView wekendTv;
    public final TextView monthTv;
    public final TextView yesterdayTv;
    public final TextView lastWekenTv;
    public final ViewPager2 viewPager;

    /**
     * All twelve lookups run once, from the root. An id absent from the layout leaves its field
     * null rather than failing here.
     */
    private MineActivityGuildDataBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.today = rootView.findViewById(R.id.today);
        this.wekend = rootView.findViewById(R.id.wekend);
        this.month = rootView.findViewById(R.id.month);
        this.yesterday = rootView.findViewById(R.id.yesterday);
        this.lastWeken = rootView.findViewById(R.id.lastWeken);
        this.todayTv = rootView.findViewById(R.id.todayTv);
        this.wekendTv = rootView.findViewById(R.id.wekendTv);
        this.monthTv = rootView.findViewById(R.id.monthTv);
        this.yesterdayTv = rootView.findViewById(R.id.yesterdayTv);
        this.lastWekenTv = rootView.findViewById(R.id.lastWekenTv);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    public static MineActivityGuildDataBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes wait for attachment. A root that is
        // not a LinearLayout fails this cast.
        return new MineActivityGuildDataBinding((LinearLayout) inflater.inflate(R.layout.mine_activity_guild_data, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
