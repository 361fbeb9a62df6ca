package room.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.GiftSeatBean;

import java.util.List;

import symeili.top.aowu.R;

import util.DensityUtil;

/**
 * Avatar rows for picking seats; clicking a row toggles its selection through
 * GiftSeatClickListener.
 */
public final class UserAvatarAdapter extends g6.j_2 {
    public UserAvatarAdapter(List data) {
        super(R.layout.room_item_user_avatar, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object seat) {
        GiftSeatBean item = (GiftSeatBean) seat;
        jm.k_2.f(holder, "holder");
        jm.k_2.f(item, "item");
        TextView numView = (TextView) holder.getView(R.id.tv_num);
        ImageView avatarView = (ImageView) holder.getView(R.id.iv_img);
        String userAvatar = item.getUserAvatar();
        k2.g_2 imageLoader = k2.a_2.a(avatarView.getContext());
        u2.g_2.a_2 imageRequestBuilder = new u2.g_2.a_2(avatarView.getContext());
        imageRequestBuilder.c = userAvatar;
        imageRequestBuilder.e(avatarView);
        imageLoader.a(imageRequestBuilder.a());
        // Two dp of padding leaves room for the selection ring drawn as the background.
        int padding = DensityUtil.dpToPx(2.0F);
        avatarView.setPadding(padding, padding, padding, padding);
        // Index 0 shows an icon instead of a number
        if (item.getIndex() == 0) {
            // The text is cleared so only the icon shows, and the old number is not left on a
            // reused row.
            numView.setText("");
            numView.setBackgroundResource(item.isSelected() ? R.mipmap.room_dialog_user_select_icon_0
                    : R.mipmap.room_dialog_user_unselect_icon_0);
        } else if (item.isSelected()) {
            numView.setBackgroundResource(R.drawable.room_shape_circle_main_color);
            numView.setText(String.valueOf(item.getIndex()));
            numView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            numView.setBackgroundResource(R.drawable.room_shape_circle_white);
            numView.setTextColor(Color.parseColor("#19171C"));
            numView.setText(String.valueOf(item.getIndex()));
        }

        // The ring shows only while selected, so selected state is visible for every index.
        avatarView.setBackgroundResource(item.isSelected() ? R.drawable.room_shape_circle_line_main_color
                : R.color.base_transparent);
        holder.itemView.setOnClickListener(new GiftSeatClickListener(item, this, holder));
    }
}
