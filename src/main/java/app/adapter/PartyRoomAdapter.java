/*
 * Binds each party room entity into a cell showing the room's name, online count and cover,
 * loading the cover with Coil. The load-more module lets the list page in.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.home.bean.QuickMultipleEntity;

import java.util.List;

import coil.Coil;
import coil.request.ImageRequest;
import symeili.top.aowu.R;

/**
 * The rooms of a party category, one cell each (cover, name, people online), paged in by its
 * load-more module.
 */
public final class PartyRoomAdapter extends BaseQuickAdapter<QuickMultipleEntity, BaseViewHolder> implements LoadMoreModule {

    public PartyRoomAdapter(List<QuickMultipleEntity> data) {
        super(R.layout.home_item_party_room, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuickMultipleEntity item) {
        PartyListBean.Room room = item.getRoom();
        // An entity without a room leaves the cell as it is.
        if (room == null) return;
        holder.setText(R.id.tv_room_name, room.getRoom_name());
        // The count is turned into text so that setText does not take it as a string resource id.
        holder.setText(R.id.tv_online, String.valueOf(room.getOnline_num()));
        ImageView cover = holder.getView(R.id.iv_cover);
        // The placeholder shows while the cover loads and again if the load fails.
        ImageRequest request = new ImageRequest.Builder(cover.getContext())
                .data(room.getRoom_cover())
                .placeholder(R.drawable.home_placeholder)
                .error(R.drawable.home_placeholder)
                .target(cover)
                .build();
        Coil.imageLoader(cover.getContext()).enqueue(request);
    }
}
