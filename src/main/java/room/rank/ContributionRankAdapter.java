/*
 * Binds one row of the contribution ranking list, showing the gift sender rather than the
 * receiver: rank badge, avatar, nickname, sex and age tag, and gift total. Row layout logic
 * matches the charm list, with badges picked from the adapter position and avatars loaded
 * asynchronously via Coil for the held activity. Tapping a row hands the whole item to a shared
 * multi-purpose click listener with action code 2.
 */
package room.rank;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.room.bean.ContributionBean;


import java.util.Calendar;

import app.ui.click.MultiClickListener;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import java.util.List;

import symeili.top.aowu.R;

/**
 * @Title: ContributionRankAdapter
 */
public final class ContributionRankAdapter extends BaseQuickAdapter<ContributionBean.ContributionBeanItem, BaseViewHolder> {
    /**
     * Context for Coil's image loader used in every bind.
     */
    public final Activity activity;

    /**
     * Rows inflate the contribution layout; the list is owned by the base adapter.
     */
    public ContributionRankAdapter(FragmentActivity activity, List<ContributionBean.ContributionBeanItem> data) {
        super(R.layout.room_item_rank_contribute_list, data);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder holder, ContributionBean.ContributionBeanItem item) {
        // Visibility is set on both branches so recycled rows do not keep a badge or number from
        // an earlier position.
        if (holder.getAbsoluteAdapterPosition() < 3) {
            holder.getView(R.id.tv_number).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_number).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_number).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_number).setVisibility(View.INVISIBLE);
        }
        // Only the first three positions get images; position 3 onward shows position plus one, so
        // position 10 reads "11".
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
        ImageView iv_img = holder.getView(R.id.iv_img);
        // Every shown field comes from the sender's info, which is what sets this list apart from
        // the charm list.
        String avatar = StringKt.avatarGifOrJpgThumbnail(item.getSender_user_info().getAvatar());
        ImageLoader imageLoader = Coil.imageLoader(activity);
        ImageRequest.Builder builder = new ImageRequest.Builder(iv_img.getContext()).data(avatar);
        // Placeholder and error both use the default avatar, replacing any image left from a
        // reused row.
        builder.placeholder(R.mipmap.common_default_avatar);
        builder.error(R.mipmap.common_default_avatar);
        builder.target(iv_img);
        imageLoader.enqueue(builder.build());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getSender_user_info().getNickname());

        TextView tv_sex = holder.getView(R.id.tv_sex);
        // A sex value of 1 means male; every other value gets the female background.
        tv_sex.setBackgroundResource(item.getSender_user_info().getSex() == 1 ? R.mipmap.room_rank_sex_male : R.mipmap.room_rank_sex_female);
        int year = item.getSender_user_info().getYear();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Age is the difference of calendar years, so it can be one more than the exact age before
        // the birthday.
        int age = currentYear - year;
        tv_sex.setText(String.valueOf(age));
        ((TextView) holder.getView(R.id.tv_time)).setText(StringKt.format2KNumber(item.getGift_total_value()));

        // Action code 2 tells the shared listener what to do with the passed item.
        holder.itemView.setOnClickListener(new MultiClickListener(item, 2));
    }
}
