/*
 * Supplies the fragments for a ViewPager2 of room rank pages. createFragment and getItemCount both
 * read RoomManager's singleton: if the user owns the room or isEntering is set, eight pages are
 * offered, otherwise only two. Every fragment gets this adapter's room id under "roomId" in its
 * arguments.
 */
package room.rank;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.gift.RoomManager;

import room.RankBanFragment;
import room.RankContributionFragment;
import room.RankGiftFragment;
import room.RankGuardFragment;
import room.RankListFragment;
import room.RankLoveFragment;
import room.RankOnlineFragment;
import room.RankWealthFragment;

public final class RoomPagerAdapter extends FragmentStateAdapter {
    public final int roomId;

    public RoomPagerAdapter(FragmentActivity activity, int roomId) {
        super(activity);
        this.roomId = roomId;
    }
    @Override
    public final Fragment createFragment(int i) {
        Fragment fragment;
        boolean modeNew = false;
        // The same flag check appears in getItemCount; if these flags change between the two
        // calls, the count and the page mapping can disagree.
        if (RoomManager.holder.getInstance().isSelfOwner() || RoomManager.holder.getInstance().isEntering) {
            modeNew = true;
        }
        Bundle bundle = new Bundle();
        // One bundle is built per call and attached only to the fragment created in that call.
        bundle.putInt("roomId", roomId);
        if (modeNew) {
            switch (i) {
                case 0:
                    fragment = new RankOnlineFragment();
                    break;
                case 1:
                    fragment = new RankContributionFragment();
                    break;
                case 2:
                    fragment = new RankListFragment();
                    break;
                case 3:
                    fragment = new RankLoveFragment();
                    break;
                case 4:
                    fragment = new RankWealthFragment();
                    break;
                case 5:
                    fragment = new RankGuardFragment();
                    break;
                case 6:
                    fragment = new RankBanFragment();
                    break;
                case 7:
                    fragment = new RankGiftFragment();
                    break;
                default:
                    // ViewPager2 asks only for positions below getItemCount, so this is reached
                    // only if the mode check here and the count disagree.
                    throw new IllegalArgumentException("Invalid position");
            }
        } else {
            switch (i) {
                case 0:
                    // In the two-page mode the love page sits at position 0 and the wealth page at
                    // 1, whereas the eight-page mode places them at 3 and 4, so one index maps to
                    // different pages in each mode.
                    fragment = new RankLoveFragment();
                    break;
                case 1:
                    fragment = new RankWealthFragment();
                    break;
                default:
                    throw new IllegalArgumentException("Invalid position");
            }
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        boolean modeNew = false;
        // Must match the condition in createFragment, so that every position counted here has a
        // page there.
        if (RoomManager.holder.getInstance().isSelfOwner() || RoomManager.holder.getInstance().isEntering) {
            modeNew = true;
        }
        // 总页数
        int PAGER_COUNT = 8;
        if (!modeNew) {
            // 如果不是新模式，页数为2
            PAGER_COUNT = 2;
        }
        return PAGER_COUNT;
    }

}
