/*
 * Binds each achievement-rank entry to a list row: the rank number, the sender's two level badges,
 * the avatar, the nickname and the gap value, plus a click handler on the avatar. BaseQuickAdapter
 * inflates the row layout passed to the constructor and calls convert every time it binds a row,
 * so all per-row work happens there. The stored activity is used only to obtain Coil's image
 * loader.
 */
package app.room.rank;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.click.ClickHandler;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.common.view.LevelTextView;
import com.star.cosmo.room.bean.AchievementBean;

import java.util.List;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;


import symeili.top.aowu.R;

/**
 * 全球榜 - 成就榜
 */
public final class AchievementRankAdapter extends BaseQuickAdapter<AchievementBean.AchievementBeanItem, BaseViewHolder> {

    /**
     * Held for the adapter's lifetime and passed to Coil.imageLoader on every bind.
     */
    public final Activity activity;

    public AchievementRankAdapter(FragmentActivity activity, List<AchievementBean.AchievementBeanItem> list) {
        super(R.layout.room_item_rank_global_achieve_list, list);
        this.activity = activity;
    }

    /**
     * Row numbers start at 4, so adapter position 0 shows "4" and position 6 shows "10". Views are
     * looked up again on each bind because holders are recycled across items.
     */
    @Override
    public final void convert(BaseViewHolder holder, AchievementBean.AchievementBeanItem item) {
        ((TextView) holder.getView(R.id.tv_number)).setText(String.valueOf(holder.getAbsoluteAdapterPosition() + 4));
        final ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        LevelTextView levelTextView = holder.getView(R.id.personalLevelText1);
        LevelTextView levelTextView2 = holder.getView(R.id.anchorLevelText1);
        AchievementBean.AchievementBeanItem.SenderUserInfo sender_user_info = item.getSender_user_info();
        // The first setLevel argument picks the badge kind: 0 here and 1 for the anchor badge
        // below. The second argument is 0 when the rank flag is active and 1 otherwise.
        levelTextView.setLevel(0, sender_user_info.getUser_rank_active() ? 0 : 1, sender_user_info.getUser_level());
        levelTextView2.setLevel(1, sender_user_info.getLive_rank_active() ? 0 : 1, sender_user_info.getLive_level());
        String avatarThumbnail = StringKt.avatarGifOrJpgThumbnail(item.getSender_user_info().getAvatar());

        // The request is enqueued and finishes asynchronously. The default avatar shows while it
        // loads and also replaces it if the load fails, so a recycled row does not keep showing
        // the previous user's picture.
        ImageLoader imageLoader = Coil.imageLoader(activity);
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext()).data(avatarThumbnail);
        requestBuilder.placeholder(R.mipmap.common_default_avatar);
        requestBuilder.error(R.mipmap.common_default_avatar);
        requestBuilder.target(imageView);
        imageLoader.enqueue(requestBuilder.build());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getSender_user_info().getNickname());
        ((TextView) holder.getView(R.id.tv_last)).setText(StringKt.format2KNumber(item.getGap_to_pre_one()));
        // Only the sender's user info goes to the click handler, not the whole item.
        imageView.setOnClickListener(new ClickHandler(sender_user_info, 1));
    }
}
