/*
 * Supplies the four pages of a ViewPager2 rank screen, creating a new tab fragment each time the
 * pager asks for a position.
 */
package app.room.rank;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.common.flow.BaseFragment;

import ranktab.RoomFirstTabFragment;
import ranktab.RoomSecondTabFragment;
import ranktab.RoomThirdTabFragment;
import ranktab.RoomFourthTabFragment;

import java.util.ArrayList;

public final class RankPagerAdapter extends FragmentStateAdapter {

    private final ArrayList<BaseFragment> fragments = new ArrayList<>();

    public RankPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return new RoomFirstTabFragment();
        }
        if(position == 1){
            return new RoomSecondTabFragment();
        }
        if(position == 2){
            return new RoomThirdTabFragment();
        }
        if(position == 3){
            return new RoomFourthTabFragment();
        }
        // getItemCount returns 4, so the pager only asks for positions 0 to 3; any other position
        // throws.
        throw new IllegalArgumentException("Invalid position: " + position);
    }

    @Override
    public final int getItemCount() {
        // This count must match the branches in createFragment. Raising it without adding a branch
        // makes the pager hit the exception.
        return 4;
    }
}
