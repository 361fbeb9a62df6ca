package effect;

import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.ui.roombase.PartyRoomFragment;

/** A room variant's post of a host seat decoration; kind 1 (the one the rooms post): the worn halo, the centre avatar's voice wave. */
public final class FlutterDecorationTask implements Runnable {
    public final PartyRoomFragment fragment;
    public final int kind;
    public final DecorationBean.DecorationBeanItem item;

    public FlutterDecorationTask(PartyRoomFragment fragment, int kind, DecorationBean.DecorationBeanItem item) {
        this.fragment = fragment;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void run() {
        // Only kind 1 does anything; every other kind is a no-op.
        if (kind == 1) fragment.showHostHalo(item);
    }
}
