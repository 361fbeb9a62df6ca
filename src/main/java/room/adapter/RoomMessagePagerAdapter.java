package room.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import room.message.GlobalMessageFragment;
import room.message.RoomMessageListFragment;
import room.message.RoomMessageListFragment2;

/** The pages of the room's message tabs: the room's messages, its gifts, the world channel. */
public final class RoomMessagePagerAdapter extends FragmentStateAdapter {

    public RoomMessagePagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new RoomMessageListFragment() : position == 1 ? new RoomMessageListFragment2() : new GlobalMessageFragment();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
