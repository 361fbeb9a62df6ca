/*
 * Routes a tap on a category page row to room entry for that row's room.
 */
package app.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.star.cosmo.home.bean.QuickMultipleEntity;

/**
 * A tap on a room of a category page opens that room (RoomEntryClickHandler).
 */
public final class GuildSquareItemChildClickListener implements OnItemClickListener {
    public final PartySubPageFragment fragment;

    public GuildSquareItemChildClickListener(PartySubPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        QuickMultipleEntity entity = (QuickMultipleEntity) adapter.getData().get(position);
        // Rows whose entity carries no room are ignored, so only room rows react.
        if (entity.getRoom() != null) {
            // The numeric room id is passed as a string, so 1024 becomes "1024".
            new RoomEntryClickHandler(entity).invoke(String.valueOf(entity.getRoom().getRoom_id()));
        }
    }
}
