/*
 * Binds each guardian-rank entry as a pair: the sender (avatar, level badges, nickname) and the
 * receiver (second avatar and nickname), with the total gift value on the right. Both avatars load
 * through Coil, with the default avatar as the placeholder and as the error image. Tapping an
 * avatar opens that person's profile. The sender's goes through RankClickListener and the
 * receiver's through RankActionListener. Both use type 0, whose case casts the target back to
 * GuardianBeanItem.
 */
package app.room.rank;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.common.view.LevelTextView;
import com.star.cosmo.room.bean.GuardianBean;

import java.util.List;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;


import symeili.top.aowu.R;

/**
 * 全球榜 - 守护榜
 */
public final class GuardRankAdapter extends BaseQuickAdapter<GuardianBean.GuardianBeanItem, BaseViewHolder> {

    public final Activity activity;

    public GuardRankAdapter(FragmentActivity activity, List<GuardianBean.GuardianBeanItem> list) {
        super(R.layout.room_item_rank_global_guard_list, list);
        this.activity = activity;
    }

    /**
     * Row numbers start at 4, so position 0 shows "4".
     */
    @Override
    public final void convert(BaseViewHolder holder, GuardianBean.GuardianBeanItem item) {
        ((TextView) holder.getView(R.id.tv_number)).setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 4));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        ImageView imageView2 = (ImageView) holder.getView(R.id.iv_img2);
        LevelTextView levelTextView = holder.getView(R.id.personalLevelText1);
        LevelTextView levelTextView2 = holder.getView(R.id.anchorLevelText1);
        // The level badges come only from the sender; the receiver gets just an avatar and a
        // nickname.
        GuardianBean.GuardianBeanItem.SenderUserInfo sender_user_info = item.getSender_user_info();
        levelTextView.setLevel(0, sender_user_info.getUser_rank_active() ? 0 : 1, sender_user_info.getUser_level());
        levelTextView2.setLevel(1, sender_user_info.getLive_rank_active() ? 0 : 1, sender_user_info.getLive_level());
        String avatarThumbnail = StringKt.avatarGifOrJpgThumbnail(item.getSender_user_info().getAvatar());

        ImageLoader imageLoader = Coil.imageLoader(activity);
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext()).data(avatarThumbnail);
        requestBuilder.placeholder(R.mipmap.common_default_avatar);
        requestBuilder.error(R.mipmap.common_default_avatar);
        requestBuilder.target(imageView);
        imageLoader.enqueue(requestBuilder.build());
        // A second, independent request loads the receiver's avatar. It targets imageView2, so the
        // two loads do not overwrite each other.
        String avatarThumbnail2 = StringKt.avatarGifOrJpgThumbnail(item.getReceiver_user_info().getAvatar());
        ImageLoader imageLoader2 = Coil.imageLoader(activity);
        ImageRequest.Builder requestBuilder2 = new ImageRequest.Builder(imageView2.getContext()).data(avatarThumbnail2);
        requestBuilder2.placeholder(R.mipmap.common_default_avatar);
        requestBuilder2.error(R.mipmap.common_default_avatar);
        requestBuilder2.target(imageView2);
        imageLoader2.enqueue(requestBuilder2.build());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getSender_user_info().getNickname());
        ((TextView) holder.getView(R.id.tv_msg_content)).setText(item.getReceiver_user_info().getNickname());
        TextView textView = holder.getView(R.id.tv_last);
        // The right-hand value here is the total gift value, not the gap to the previous entry
        // that the achievement and charm lists show.
        textView.setText(StringKt.format2KNumber(item.getGift_total_value()));
        // Clears all four compound drawables on tv_last, so only the number shows even if the
        // layout puts an icon there.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Type 0 has to stay paired with a GuardianBeanItem target, because both listeners cast to
        // that class in case 0. A user id of 0 shows the 神秘人 toast instead of opening a profile.
        imageView.setOnClickListener(new RankClickListener(item, 0));
        imageView2.setOnClickListener(new RankActionListener(item, 0));
    }
}
