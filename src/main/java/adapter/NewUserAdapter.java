/*
 * Fills one new-user row per NewUser, reusing the room message layout, with one formatted line
 * naming the user.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.NewUserBean;

import symeili.top.aowu.R;

/** The room sheet's new users (NoticeMessageFragment): one line a user who has just joined. */
public final class NewUserAdapter extends BaseQuickAdapter<NewUserBean.NewUser, BaseViewHolder> implements LoadMoreModule {

    public NewUserAdapter() {
        super(R.layout.room_item_message);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewUserBean.NewUser item) {
        // Only a null nickname falls back to the user id; an empty nickname is shown as it is.
        String name = item.getNickname() != null ? item.getNickname() : String.valueOf(item.getUser_id());
        holder.setText(R.id.tv_message, holder.itemView.getResources().getString(R.string.room_msg_new_user, name));
    }
}
