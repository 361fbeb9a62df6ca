/*
 * Shows the seat avatars a gift can go to. Each has a badge that marks index 0 with an icon and
 * the other seats with a number, styled by selection. Taps go to GiftSeatClickListener, which
 * flips the bean's selected flag and calls notifyItemChanged. That reruns this convert, which
 * paints the new state.
 */
package room.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.GiftSeatBean;

import java.util.List;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

import symeili.top.aowu.R;

import util.DensityUtil;

public final class UserAvatarAdapter extends BaseQuickAdapter {
    public UserAvatarAdapter(List data) {
        super(R.layout.room_item_user_avatar, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object seat) {
        // The element type is raw, so every element must be a GiftSeatBean, or binding throws
        // ClassCastException.
        GiftSeatBean item = (GiftSeatBean) seat;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView numView = (TextView) holder.getView(R.id.tv_num);
        ImageView avatarView = (ImageView) holder.getView(R.id.iv_img);
        String userAvatar = item.getUserAvatar();
        ImageLoader imageLoader = Coil.imageLoader(avatarView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(avatarView.getContext());
        imageRequestBuilder.data(userAvatar);
        imageRequestBuilder.target(avatarView);
        imageLoader.enqueue(imageRequestBuilder.build());
        int padding = DensityUtil.dpToPx(2.0F);
        // The 2 dp padding leaves a band around the image where the selection background set below
        // shows through.
        avatarView.setPadding(padding, padding, padding, padding);
        // Index 0 shows an icon instead of a number
        if (item.getIndex() == 0) {
            // Text is cleared so that a recycled row's old number does not show over the icon.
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

        avatarView.setBackgroundResource(item.isSelected() ? R.drawable.room_shape_circle_line_main_color
                : R.color.base_transparent);
        // A new listener on each bind ties the tap to this row's current bean and holder.
        holder.itemView.setOnClickListener(new GiftSeatClickListener(item, this, holder));
    }
}
