/*
 * Binds each charm-rank entry to a row in the same way as the achievement list, except that every
 * displayed person field (avatar, level badges, nickname) comes from the receiver rather than the
 * sender. Numbering, avatar loading and the gap value follow the same steps. The click listener
 * receives the whole item instead of only the user info.
 */
package app.room.rank;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.click.ActionClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.common.view.LevelTextView;
import com.star.cosmo.room.bean.CharmBean;

import java.util.List;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;


import symeili.top.aowu.R;

/**
 * 全球榜 - 魅力榜
 */
public final class CharmRankAdapter extends BaseQuickAdapter<CharmBean.CharmBeanItem, BaseViewHolder> {

    public final Activity activity;

    public CharmRankAdapter(FragmentActivity activity, List<CharmBean.CharmBeanItem> list) {
        super(R.layout.room_item_rank_global_charm_list, list);
        this.activity = activity;
    }

    /**
     * Positions are shown offset by 4, so the first row reads "4" and the fifth reads "8".
     */
    @Override
    public final void convert(BaseViewHolder holder, CharmBean.CharmBeanItem item) {
        ((TextView) holder.getView(R.id.tv_number)).setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 4));
        final ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        LevelTextView levelTextView = holder.getView(R.id.personalLevelText1);
        LevelTextView levelTextView2 = holder.getView(R.id.anchorLevelText1);
        String avatarThumbnail = StringKt.avatarGifOrJpgThumbnail(item.getReceiver_user_info().getAvatar());

        // Coil loads the receiver's avatar asynchronously and uses the default avatar both as the
        // placeholder and as the image shown on error.
        ImageLoader imageLoader = Coil.imageLoader(activity);
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext()).data(avatarThumbnail);
        requestBuilder.placeholder(R.mipmap.common_default_avatar);
        requestBuilder.error(R.mipmap.common_default_avatar);
        requestBuilder.target(imageView);
        imageLoader.enqueue(requestBuilder.build());

        // The badges are set after the avatar request is enqueued. The order has no effect on the
        // result, because the image arrives later by itself.
        CharmBean.CharmBeanItem.ReceiverUserInfo receiver_user_info = item.getReceiver_user_info();
        // Badge kind 0 is used here and kind 1 below. The middle argument is 0 for an active rank
        // flag and 1 otherwise.
        levelTextView.setLevel(0, receiver_user_info.getUser_rank_active() ? 0 : 1, receiver_user_info.getUser_level());
        levelTextView2.setLevel(1, receiver_user_info.getLive_rank_active() ? 0 : 1, receiver_user_info.getLive_level());
        // The whole item goes to the listener, together with type 1.
        imageView.setOnClickListener(new ActionClickListener(item, 1));
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getReceiver_user_info().getNickname());
        ((TextView) holder.getView(R.id.tv_last)).setText(StringKt.format2KNumber(item.getGap_to_pre_one()));
    }
}
