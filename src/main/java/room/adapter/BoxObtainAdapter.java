/*
 * Lists the gifts won from a raffle, one row each with image, name and count, using the
 * room_item_box_obtain layout.
 */
package room.adapter;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.RaffleBean;

import java.util.ArrayList;

import symeili.top.aowu.R;

public final class BoxObtainAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public BoxObtainAdapter(ArrayList data) {
        super(R.layout.room_item_box_obtain, data);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object gift) {
        // The adapter's element type is Object, so every element must be a RaffleBean.Gift, or
        // binding throws ClassCastException.
        RaffleBean.Gift item = (RaffleBean.Gift) gift;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_img);
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_name);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.tv_num);
        String giftImg = item.getGift_img();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(giftImg);
        imageRequestBuilder.target(imageView);
        // Coil fetches the gift image asynchronously and sets it on iv_img.
        imageLoader.enqueue(imageRequestBuilder.build());
        textView.setText(item.getGift_name());
        // The count has a space after the x: 3 shows as "x 3".
        textView2.setText("x " + item.getNum());
    }
}
