/*
 * Lists the gifts obtained from a capsule redemption, one row each with image, name and count,
 * using room_item_capsule_toys_obtain. Unlike the other adapters here, this class is not final.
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
import com.star.cosmo.room.bean.Redemption;

import java.util.ArrayList;

import symeili.top.aowu.R;

public class CapsuleObtainAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public CapsuleObtainAdapter(ArrayList data) {
        super(R.layout.room_item_capsule_toys_obtain, data);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object gift) {
        // Every element must be a Redemption.Gift, or binding throws ClassCastException.
        Redemption.Gift item = (Redemption.Gift) gift;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_img);
        TextView nameView = (TextView) baseViewHolder.getView(R.id.tv_name);
        TextView numView = (TextView) baseViewHolder.getView(R.id.tv_num);
        String giftImg = item.getGift_img();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(giftImg);
        imageRequestBuilder.target(imageView);
        imageLoader.enqueue(imageRequestBuilder.build());
        nameView.setText(item.getGift_name());
        // No space after the x: 3 shows as "x3", unlike the box adapter's "x 3".
        numView.setText("x" + item.getNum());
    }
}
