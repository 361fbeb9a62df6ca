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

import symeili.top.aowu.R;

/**
 * 全球榜 - 守护榜
 */
public final class GuardRankAdapter extends BaseQuickAdapter<GuardianBean.GuardianBeanItem, BaseViewHolder> {

    /**
     * One row pairs a guardian (sender, left avatar) with the guarded user (receiver, right
     * avatar).
     */
    public final Activity activity;

    public GuardRankAdapter(FragmentActivity activity, List<GuardianBean.GuardianBeanItem> list) {
        super(R.layout.room_item_rank_global_guard_list, list);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder holder, GuardianBean.GuardianBeanItem item) {
        ((TextView) holder.getView(R.id.tv_number)).setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 4));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        ImageView imageView2 = (ImageView) holder.getView(R.id.iv_img2);
        LevelTextView levelTextView = holder.getView(R.id.personalLevelText1);
        LevelTextView levelTextView2 = holder.getView(R.id.anchorLevelText1);
        GuardianBean.GuardianBeanItem.SenderUserInfo sender_user_info = item.getSender_user_info();
        // Badge levels come from the sender only; the receiver shows just an avatar and a name.
        levelTextView.setLevel(0, sender_user_info.getUser_rank_active() ? 0 : 1, sender_user_info.getUser_level());
        levelTextView2.setLevel(1, sender_user_info.getLive_rank_active() ? 0 : 1, sender_user_info.getLive_level());
        String avatarThumbnail = StringKt.avatarGifOrJpgThumbnail(item.getSender_user_info().getAvatar());

        k2.g_2 imageLoader = k2.a_2.a(activity);
        u2.g_2.a_2 requestBuilder = new u2.g_2.a_2(imageView.getContext());
        requestBuilder.c = avatarThumbnail;
        a1.d_2.b(requestBuilder, imageView, R.mipmap.common_default_avatar, R.mipmap.common_default_avatar, imageLoader);
        String avatarThumbnail2 = StringKt.avatarGifOrJpgThumbnail(item.getReceiver_user_info().getAvatar());
        k2.g_2 imageLoader2 = k2.a_2.a(activity);
        u2.g_2.a_2 requestBuilder2 = new u2.g_2.a_2(imageView2.getContext());
        requestBuilder2.c = avatarThumbnail2;
        a1.d_2.b(requestBuilder2, imageView2, R.mipmap.common_default_avatar, R.mipmap.common_default_avatar, imageLoader2);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getSender_user_info().getNickname());
        ((TextView) holder.getView(R.id.tv_msg_content)).setText(item.getReceiver_user_info().getNickname());
        TextView textView = holder.getView(R.id.tv_last);
        textView.setText(StringKt.format2KNumber(item.getGift_total_value()));
        // Clears any drawables the layout attached to this text view, so the total shows without
        // an icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // The two avatars use different listeners in mode 0: the left one opens the sender's
        // profile and the right one the receiver's.
        imageView.setOnClickListener(new RankClickListener(item, 0));
        imageView2.setOnClickListener(new RankActionListener(item, 0));
    }
}
