/*
 * Binds love-rank entries to rows of room_item_rank_love_list in a BaseQuickAdapter list. For each
 * row, convert shows a medal image for the first three positions and a 1-based number otherwise,
 * and sets two level badges from the sender's info. It loads the sender, receiver and gift images
 * through Coil, shows the sender's name and the receiver's nickname, and turns the gift timestamp
 * into a relative age. The sender avatar is given a UserPageClickListener for the sender's user
 * id, and the receiver avatar a RankClickListener carrying this item.
 */
package room.rank;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.room.rank.UserPageClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.common.view.LevelTextView;
import com.star.cosmo.room.bean.LoveRankBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import image.AvatarImageLoader;

import symeili.top.aowu.R;

public final class LoveRankAdapter extends BaseQuickAdapter<LoveRankBean.LoveRankBeanItem, BaseViewHolder> {

    /**
     * Used only to obtain the Coil image loader for each row.
     */
    public final Activity activity;

    public LoveRankAdapter(FragmentActivity activity, List<LoveRankBean.LoveRankBeanItem> data) {
        super(R.layout.room_item_rank_love_list, data);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder holder, LoveRankBean.LoveRankBeanItem item) {
        // Positions 0 to 2 show the medal image and the rest show a number; INVISIBLE rather than
        // GONE keeps the hidden view's space, so rows line up whichever one is shown.
        if (holder.getAbsoluteAdapterPosition() < 3) {
            ((TextView) holder.getView(R.id.tv_number)).setVisibility(View.INVISIBLE);
            ((ImageView) holder.getView(R.id.iv_number)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.getView(R.id.tv_number)).setVisibility(View.VISIBLE);
            ((ImageView) holder.getView(R.id.iv_number)).setVisibility(View.INVISIBLE);
        }
        LevelTextView personalLevelText1 = (LevelTextView) holder.getView(R.id.personalLevelText1);
        LevelTextView anchorLevelText1 = (LevelTextView) holder.getView(R.id.anchorLevelText1);
        LoveRankBean.LoveRankBeanItem.SenderUserInfo senderUserInfo = item.getSender_user_info();
        // The first argument picks the badge kind (0 personal, 1 anchor, as passed here), and the
        // second is 1 when the matching rank is not active and 0 when it is.
        personalLevelText1.setLevel(0, !senderUserInfo.getUser_rank_active() ? 1 : 0, senderUserInfo.getUser_level());
        anchorLevelText1.setLevel(1, !senderUserInfo.getLive_rank_active() ? 1 : 0, senderUserInfo.getLive_level());

        // Rows are recycled, so each branch must set its own content; for example position 5 falls
        // to default and shows "6".
        switch (holder.getAbsoluteAdapterPosition()) {
            case 0:
                ((ImageView) holder.getView(R.id.iv_number)).setImageResource(R.mipmap.room_rank_common_first);
                break;
            case 1:
                ((ImageView) holder.getView(R.id.iv_number)).setImageResource(R.mipmap.room_rank_common_second);
                break;
            case 2:
                ((ImageView) holder.getView(R.id.iv_number)).setImageResource(R.mipmap.room_rank_common_third);
                break;
            default:
                ((TextView) holder.getView(R.id.tv_number)).setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 1));
                break;
        }
        //拿到各个View
        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        ImageView iv_img2 = (ImageView) holder.getView(R.id.iv_img2);

        ImageView iv_gift = (ImageView) holder.getView(R.id.iv_gift);
        //显示图片
        String senderAvatar = StringKt.avatarGifOrJpgThumbnail(item.getSender_user_info().getAvatar());
        Activity mContext = this.activity;
        ImageLoader imageLoader = Coil.imageLoader(mContext);
        ImageRequest.Builder builder1 = new ImageRequest.Builder(iv_img.getContext());
        builder1.data(senderAvatar);
        // Both avatars pass common_default_avatar for both drawable arguments, so a missing or
        // failed image shows the default avatar.
        AvatarImageLoader.load(builder1, iv_img, R.mipmap.common_default_avatar, R.mipmap.common_default_avatar, imageLoader);
        String receiverAvatar = StringKt.avatarGifOrJpgThumbnail(item.getReceiver_user_info().getAvatar());

        ImageLoader imageLoader_1 = Coil.imageLoader(mContext);
        ImageRequest.Builder builder2 = new ImageRequest.Builder(iv_img2.getContext());
        builder2.data(receiverAvatar);
        AvatarImageLoader.load(builder2, iv_img2, R.mipmap.common_default_avatar, R.mipmap.common_default_avatar, imageLoader_1);
        // The gift image URL also goes through the avatar thumbnail helper before loading.
        String giftImage = StringKt.avatarGifOrJpgThumbnail(item.getGift_img());

        ImageLoader imageLoader_2 = Coil.imageLoader(mContext);
        ImageRequest.Builder imageRequestBuilderX = new ImageRequest.Builder(iv_gift.getContext());
        imageRequestBuilderX.data(giftImage);
        imageRequestBuilderX.target(iv_gift);
        imageRequestBuilderX.crossfade(100);
        // Unlike the avatars, the gift image is enqueued directly with a 100 ms crossfade and no
        // placeholder.
        imageLoader_2.enqueue(imageRequestBuilderX.build());

        TextView atv_name = (TextView) holder.getView(R.id.tv_name);
        atv_name.setText(item.getSender_user_info().getNickname());

        TextView msg_content = (TextView) holder.getView(R.id.tv_msg_content);
        TextView msg_time = (TextView) holder.getView(R.id.tv_time);

        msg_content.setText("打赏 " + item.getReceiver_user_info().getNickname());

        // 要判断的时间戳
        long targetTime = (long) item.getLove_gift_timestamp() * 1000;

        // 计算时间差
        long timeDifference = System.currentTimeMillis() - targetTime;

        // 计算各个时间单位的差值
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeDifference);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeDifference);
        long hours = TimeUnit.MILLISECONDS.toHours(timeDifference);
        long days = TimeUnit.MILLISECONDS.toDays(timeDifference);

        // The timestamp is in seconds and is cast to long before multiplying by 1000, so the
        // product is computed in long. Each branch picks the first unit whose count is below its
        // limit, with truncation; for a gift 90000 s ago, seconds is 90000, minutes 1500, hours
        // 25, days 1, giving "1 天前". A timestamp later than the device clock makes the difference
        // negative, so the seconds branch shows a negative count.
        if (seconds < 60) {
            msg_time.setText(seconds + " 秒前");
        } else if (minutes < 60) {
            msg_time.setText(minutes + " 分钟前");
        } else if (hours < 24) {
            msg_time.setText(hours + " 小时前");
        } else if (days < 7) {
            msg_time.setText(days + " 天前");
        } else if (days < 30) {
            // For example, 20 days gives 2 weeks.
            long weeks = days / 7;
            msg_time.setText(weeks + " 星期前");
        } else if (days < 365) {
            // Months are counted as 30 days, so 200 days gives 6.
            long months = days / 30;
            msg_time.setText(months + " 月前");
        } else {
            // Years are counted as 365 days, so 800 days gives 2.
            long years = days / 365;
            msg_time.setText(years + " 年前");
        }
        iv_img.setOnClickListener(new UserPageClickListener(item.getSender_user_info().getUser_id()));
        // The receiver avatar gets a RankClickListener with this item and mode 0, rather than a
        // user-page listener.
        iv_img2.setOnClickListener(new RankClickListener(item,0));
    }
}
