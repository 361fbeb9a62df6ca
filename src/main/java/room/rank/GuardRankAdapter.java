/*
 * Binds one row of the guard list, pairing a sender avatar with a receiver avatar plus the
 * sender's nickname, both level badges, the receiver's nickname and the gift total. Avatars go
 * through a shared loading helper that applies the default avatar as placeholder and error image.
 * The two avatars get different click handlers: the sender's goes to a shared listener with code
 * 3, the receiver's to the room listener with code 0, which opens the receiver's home page.
 */
package room.rank;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.common.view.LevelTextView;
import com.star.cosmo.room.bean.GuardianBean;

import app.click.MultiClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import image.AvatarImageLoader;

import java.util.List;

import symeili.top.aowu.R;

/**
 * Raw base adapter type, so convert receives Object and casts it to the guardian item.
 */
public final class GuardRankAdapter extends BaseQuickAdapter {
    /** The adapter's default, which the rows' shared click listener (app.click.MultiClickListener 3) reads. */
    public static final int initialCode = 0;

    public final Activity activity;

    public GuardRankAdapter(FragmentActivity activity, List<GuardianBean.GuardianBeanItem> data) {
        super(R.layout.room_item_rank_guard_list, data);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        GuardianBean.GuardianBeanItem item = (GuardianBean.GuardianBeanItem) o;

        ((TextView) holder.getView(R.id.tv_number)).setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 4));
        ImageView iv_img = holder.getView(R.id.iv_img);
        ImageView iv_img2 = holder.getView(R.id.iv_img2);
        String avatar = StringKt.avatarGifOrJpgThumbnail(item.getSender_user_info().getAvatar());
        ImageLoader imageLoader = Coil.imageLoader(activity);
        ImageRequest.Builder builder = new ImageRequest.Builder(iv_img.getContext());
        builder.data(avatar);
        // Placeholder and error images are the same default avatar for both avatars.
        AvatarImageLoader.load(builder, iv_img, R.mipmap.common_default_avatar, R.mipmap.common_default_avatar, imageLoader);
        avatar = StringKt.avatarGifOrJpgThumbnail(item.getReceiver_user_info().getAvatar());
        imageLoader = Coil.imageLoader(activity);
        ImageRequest.Builder builder1 = new ImageRequest.Builder(iv_img2.getContext());
        builder1.data(avatar);
        AvatarImageLoader.load(builder1, iv_img2, R.mipmap.common_default_avatar, R.mipmap.common_default_avatar, imageLoader);

        final LevelTextView personalLevelText1 = holder.getView(R.id.personalLevelText1);
        final LevelTextView anchorLevelText1 = holder.getView(R.id.anchorLevelText1);

        GuardianBean.GuardianBeanItem.SenderUserInfo user = item.getSender_user_info();

        // First argument picks the badge kind (0 personal, 1 anchor); the second is 1 when the
        // matching rank is inactive and 0 when active.
        personalLevelText1.setLevel(0, !user.getUser_rank_active() ? 1 : 0, user.getUser_level());
        anchorLevelText1.setLevel(1, !user.getLive_rank_active() ? 1 : 0, user.getLive_level());

        //update user info
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getSender_user_info().getNickname());

        ((TextView) holder.getView(R.id.tv_msg_content)).setText(item.getReceiver_user_info().getNickname());

        TextView tvContributionValue = holder.getView(R.id.tv_last);

        // Clears any compound drawables on the value text so only the formatted total is shown.
        tvContributionValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvContributionValue.setText(StringKt.format2KNumber(item.getGift_total_value()));

        iv_img.setOnClickListener(new MultiClickListener(item, 3));
        // Action 0 of the room listener shows an info toast when the receiver id is 0 and
        // otherwise opens that receiver's home page.
        iv_img2.setOnClickListener(new RoomClickListener(item, 0));
    }
}
