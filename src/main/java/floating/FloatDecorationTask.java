package floating;

import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;

/** The voice room's post of a host seat decoration; kind 1 (the one the room posts): the worn frame over the centre avatar. */
public final class FloatDecorationTask implements Runnable {
    public final PartyRoomFragment fragment;
    public final int kind;
    public final DecorationBean.DecorationBeanItem item;

    public FloatDecorationTask(PartyRoomFragment fragment, int kind, DecorationBean.DecorationBeanItem item) {
        this.fragment = fragment;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void run() {
        // Any kind other than 1 does nothing. The frame shown is the item given when the task was
        // built.
        if (kind == 1) fragment.showHostFrame(item);
    }
}
