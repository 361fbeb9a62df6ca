/*
 * Feeds ManagerSettingEntity rows into the room_item_manager layout; implementing LoadMoreModule
 * gives the adapter its load-more module, so further pages of admins can be added to the list.
 */
package room.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.ManagerSettingEntity;

import symeili.top.aowu.R;

/** The room admins: name and number; a row's button unsets the admin. */
public final class ManagerSettingAdapter extends BaseQuickAdapter<ManagerSettingEntity, BaseViewHolder> implements LoadMoreModule {
    public ManagerSettingAdapter() {
        super(R.layout.room_item_manager);
    }

    @Override
    protected void convert(BaseViewHolder holder, ManagerSettingEntity item) {
        holder.setText(R.id.tv_name, item.getNickname());
        // The id is turned into text first, because an int passed to setText would be taken as a
        // string resource id.
        holder.setText(R.id.tv_id, String.valueOf(item.getUser_id()));
    }
}
