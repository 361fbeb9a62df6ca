/*
 * Binds each party room of the list to the single drawer row layout; the base quick adapter
 * creates the holders and calls convert once per row.
 */
package partylist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.home.bean.PartyListBean;

import java.util.List;

import symeili.top.aowu.R;

/** The live-list drawer's rows: each party room's name and how many are in it. */
public final class PartyListAdapter extends BaseQuickAdapter<PartyListBean.Room, BaseViewHolder> {

    public PartyListAdapter(List<PartyListBean.Room> data) {
        super(R.layout.room_item_drawer_party, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PartyListBean.Room item) {
        holder.setText(R.id.tv_room_name, item.getRoom_name());
        // The count is turned into a string so it shows as a number and is not taken as a string
        // resource id.
        holder.setText(R.id.tv_online_num, String.valueOf(item.getOnline_num()));
    }
}
