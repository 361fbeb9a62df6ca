package room.adapter;

import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;

/** The host seat's worn frame (goods type 1) over the centre avatar, posted by the owner's and the party room's decoration listeners. */
public final class ApplyDecorationTask implements Runnable {
    public final PartyRoomFragment fragment;
    public final DecorationBean.DecorationBeanItem item;

    public ApplyDecorationTask(PartyRoomFragment fragment, DecorationBean.DecorationBeanItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        // Shows the item captured when the task was made, not any later one. It runs on whatever
        // thread runs the task.
        fragment.showHostFrame(item);
    }
}
