package room.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import room.message.RoomMessageListFragment;
import room.message.RoomMessageListFragment2;

/** The pages of the room's message tabs: the room's messages, then its gifts. */
public final class RoomMessagePagerAdapter extends FragmentStateAdapter {

    public RoomMessagePagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new RoomMessageListFragment() : new RoomMessageListFragment2();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
