/*
 * Feeds the two relationship tabs to a ViewPager2. Both RelationshipListFragment instances are
 * created up front in the constructor, with tabIndex 0 and 1, and createFragment returns the
 * stored instance for each position.
 */
package app.relationship;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RelationshipPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public RelationshipPagerAdapter(FragmentActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        // tabIndex is set before the fragment reaches the pager, so it is in place before the
        // fragment builds its adapter or loads data.
        RelationshipListFragment instance0 = new RelationshipListFragment();
        instance0.tabIndex = 0;
        fragments.add(instance0);
        RelationshipListFragment instance1 = new RelationshipListFragment();
        instance1.tabIndex = 1;
        fragments.add(instance1);
    }

    @Override
    public final Fragment createFragment(int i) {
        // Positions 0 and 1 map to tab indexes 0 and 1. Any other position makes get throw
        // IndexOutOfBoundsException.
        Object obj = fragments.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        return (Fragment) obj;
    }

    @Override
    public final int getItemCount() {
        // Fixed at 2, which matches the two fragments added in the constructor.
        return 2;
    }
}
