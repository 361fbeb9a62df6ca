package room.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import room.message.GlobalMessageFragment;
import room.message.NoticeConstants;
import room.message.NoticeMessageFragment;
import room.message.RoomMessageListFragment;
import room.message.RoomMessageListFragment2;

/**
 * The pages of the room's message tabs: the room's messages, its gifts, the world channel, and
 * for the guild's tab set the new users (NoticeMessageFragment) and the official notices
 * (NoticeConstants), one page per title.
 */
public final class RoomMessagePagerAdapter extends FragmentStateAdapter {
    private final int count;

    public RoomMessagePagerAdapter(FragmentActivity activity, int count) {
        super(activity);
        // The count is how many tabs show. 3 gives messages, gifts and the world channel; 5 adds
        // new users and notices.
        this.count = count;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return new RoomMessageListFragment();
            case 1: return new RoomMessageListFragment2();
            case 2: return new GlobalMessageFragment();
            case 3: return new NoticeMessageFragment();
            // Every position from 4 on gets the notices page, so a count above 5 would repeat it.
            default: return new NoticeConstants();
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }
}
