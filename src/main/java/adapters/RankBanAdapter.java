/*
 * Binds kicked-out users' avatars and names into rows, loading each avatar through the activity's
 * Coil image loader. The load-more module lets the list page in.
 */
package adapters;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.common.ktx.StringKt;
import com.star.cosmo.room.bean.OnlineUserBean;

import java.util.List;

import coil.Coil;
import coil.request.ImageRequest;
import symeili.top.aowu.R;

/** Rows of the room's kick-out list: avatar and name; a tap lifts the kick-out (RankBanFragment). */
public final class RankBanAdapter extends BaseQuickAdapter<OnlineUserBean.User, BaseViewHolder> implements LoadMoreModule {
    public final FragmentActivity activity;

    public RankBanAdapter(FragmentActivity activity, List<OnlineUserBean.User> data) {
        super(R.layout.room_item_rank_ban, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder holder, OnlineUserBean.User item) {
        ImageView avatar = holder.getView(R.id.iv_img);
        // The avatar URL goes through avatarGifOrJpgThumbnail before loading.
        ImageRequest.Builder request = new ImageRequest.Builder(avatar.getContext()).data(StringKt.avatarGifOrJpgThumbnail(item.getAvatar()));
        request.placeholder(R.mipmap.common_default_avatar);
        // The default avatar shows both while the image loads and when the load fails.
        request.error(R.mipmap.common_default_avatar);
        request.target(avatar);
        // The request is built once its target is set and is queued without waiting.
        Coil.imageLoader(activity).enqueue(request.build());
        holder.setText(R.id.tv_name, item.getNickname());
    }
}
