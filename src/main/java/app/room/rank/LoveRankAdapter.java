/*
 * Binds each love-rank entry to a row. A row shows a medal or number for its place, the sender's
 * avatar and level badges, the receiver's avatar, the gift image, a "打赏" line naming the receiver,
 * and the time since the gift. Unlike the other global lists, numbering starts at 1 and the first
 * three places show medal images. Every image loads asynchronously through Coil using the
 * adapter's activity. The elapsed time is computed against the device clock when the row is bound,
 * so it only changes when the row is bound again.
 */
package app.room.rank;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.settings.ActionClickListener2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.common.view.LevelTextView;
import com.star.cosmo.room.bean.LoveRankBean;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import symeili.top.aowu.R;

/**
 * 全球榜 - 真爱榜
 */
public final class LoveRankAdapter extends BaseQuickAdapter<LoveRankBean.LoveRankBeanItem, BaseViewHolder> {

    public final Activity activity;

    public LoveRankAdapter(FragmentActivity activity, ArrayList<LoveRankBean.LoveRankBeanItem> list) {
        super(R.layout.room_item_rank_global_love_list, list);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder holder, LoveRankBean.LoveRankBeanItem item) {
        // Both branches set both views because holders are recycled: a row that once showed a
        // medal must get its number back, and the reverse. Visibility 4 is INVISIBLE, which keeps
        // the hidden view's space; 0 is VISIBLE.
        if (holder.getAbsoluteAdapterPosition() < 3) {
            ((TextView) holder.getView(R.id.tv_number)).setVisibility(4);
            ((ImageView) holder.getView(R.id.iv_number)).setVisibility(0);
        } else {
            ((TextView) holder.getView(R.id.tv_number)).setVisibility(0);
            ((ImageView) holder.getView(R.id.iv_number)).setVisibility(4);
        }
        // Positions 0 to 2 get the first, second and third medal, and their number text is left
        // unset because it is hidden. Later rows show position + 1, so position 3 reads "4".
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
        LevelTextView levelTextView = holder.getView(R.id.personalLevelText1);
        LevelTextView levelTextView2 = holder.getView(R.id.anchorLevelText1);
        final ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        ImageView imageView2 = (ImageView) holder.getView(R.id.iv_img2);
        ImageView imageView3 = (ImageView) holder.getView(R.id.iv_gift);
        // The sender's avatar uses the default avatar both while loading and on failure.
        String avatarThumbnail = StringKt.avatarGifOrJpgThumbnail(item.getSender_user_info().getAvatar());

        ImageLoader loader = Coil.imageLoader(activity);
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext()).data(avatarThumbnail);
        requestBuilder.target(imageView);
        requestBuilder.placeholder(R.mipmap.common_default_avatar);
        requestBuilder.error(R.mipmap.common_default_avatar);
        loader.enqueue(requestBuilder.build());
        // With type 0, LoveRankClickListener opens the sender's profile, or shows a toast when the
        // sender id is 0.
        imageView.setOnClickListener(new LoveRankClickListener(item, 0));
        LoveRankBean.LoveRankBeanItem.SenderUserInfo sender_user_info = item.getSender_user_info();
        levelTextView.setLevel(0, sender_user_info.getUser_rank_active() ? 0 : 1, sender_user_info.getUser_level());
        levelTextView2.setLevel(1, sender_user_info.getLive_rank_active() ? 0 : 1, sender_user_info.getLive_level());
        // The receiver's avatar is loaded the same way into the second image view, with its own
        // request.
        String avatarThumbnail2 = StringKt.avatarGifOrJpgThumbnail(item.getReceiver_user_info().getAvatar());

        ImageLoader loader2 = Coil.imageLoader(activity);
        ImageRequest.Builder requestBuilder2 = new ImageRequest.Builder(imageView2.getContext()).data(avatarThumbnail2);
        requestBuilder2.target(imageView2);
        requestBuilder2.placeholder(R.mipmap.common_default_avatar);
        requestBuilder2.error(R.mipmap.common_default_avatar);
        loader2.enqueue(requestBuilder2.build());
        imageView2.setOnClickListener(new ActionClickListener2(item, 1));
        // The gift image string goes to Coil unchanged, with no thumbnail conversion and no
        // placeholder or error image.
        String gift_img = item.getGift_img();

        ImageLoader loader3 = Coil.imageLoader(activity);
        ImageRequest.Builder requestBuilder3 = new ImageRequest.Builder(imageView3.getContext()).data(gift_img);
        requestBuilder3.target(imageView3);
        loader3.enqueue(requestBuilder3.build());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getSender_user_info().getNickname());
        TextView textView = holder.getView(R.id.tv_msg_content);
        TextView textView2 = holder.getView(R.id.tv_time);
        // The receiver's nickname is prefixed with "打赏 ".
        textView.setText("打赏 " + item.getReceiver_user_info().getNickname());
        // The timestamp is treated as seconds. Casting to long before multiplying by 1000 keeps
        // the millisecond value in long arithmetic.
        long love_gift_timestamp = ((long) item.getLove_gift_timestamp()) * 1000;
        // This is the elapsed time since the gift. A timestamp later than the device clock gives a
        // negative value, which lands in the seconds branch.
        long currentTimeMillis = System.currentTimeMillis() - love_gift_timestamp;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // TimeUnit conversions truncate, so 119 seconds elapsed gives 1 minute and 47 hours gives
        // 1 day.
        long seconds = timeUnit.toSeconds(currentTimeMillis);
        long minutes = timeUnit.toMinutes(currentTimeMillis);
        long hours = timeUnit.toHours(currentTimeMillis);
        long days = timeUnit.toDays(currentTimeMillis);
        String str;
        // The first bucket that matches wins. For example, 90,000 seconds elapsed gives minutes
        // 1500 and hours 25, which skip their branches, and days 1, which is below 7, so the row
        // shows "1 天前".
        if (seconds < 60) {
            StringBuilder builder = new StringBuilder().append(seconds);
            builder.append(" 秒前");
            str = builder.toString();
        } else if (minutes < 60) {
           str = new StringBuilder().append(minutes).append(" 分钟前").toString();
        } else if (hours < 24) {
            str = new StringBuilder().append(hours).append(" 小时前").toString();
        } else if (days < 7) {
            str = new StringBuilder().append(days).append(" 天前").toString();
        } else if (days < 30) {
            // Weeks and months use integer division: 20 days gives 20 / 7 = 2 weeks, and 45 days
            // gives 45 / 30 = 1 month.
            str = new StringBuilder().append(days / 7).append(" 星期前").toString();
        } else if (days < 365) {
            str = new StringBuilder().append(days / 30).append(" 月前").toString();
        } else {
            // Anything from 365 days up is shown in years, so 800 days gives 800 / 365 = 2.
            str = new StringBuilder().append(days / 365).append(" 年前").toString();
        }
        textView2.setText(str);
    }
}
