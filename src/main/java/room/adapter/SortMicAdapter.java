/*
 * Lists users queued for the mic, each with a rounded avatar, a nickname, and reject and agree
 * buttons. The buttons report the decision and the row's Mic to the handler given at construction.
 */
package room.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.SortMicBean;

import java.util.ArrayList;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import symeili.top.aowu.R;


public final class SortMicAdapter extends BaseQuickAdapter<SortMicBean.Mic, BaseViewHolder> {
    /**
     * Must not be null, since every reject or agree tap calls it directly.
     */
    public final MicActionListener listener;

    public interface MicActionListener {
        void onResult(boolean agreed, SortMicBean.Mic mic);
    }

    public SortMicAdapter(java.util.List<SortMicBean.Mic> data, MicActionListener handler) {
        super(R.layout.room_item_sort_mic, data);
        listener = handler;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, SortMicBean.Mic item) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_img);
        String avater = item.getAvater();
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(avater);
        imageRequestBuilder.target(imageView);
        // Same corner radius on all four corners
        float radius;
        // Java evaluates arguments left to right, so the first argument assigns radius before the
        // other three read it. For example, at density 3, 8 dp gives 24 px for every corner.
        imageRequestBuilder.transformations(new RoundedCornersTransformation(radius = SizeUtils.dp2px(8.0F), radius, radius, radius));
        imageLoader.enqueue(imageRequestBuilder.build());
        baseViewHolder.setText(R.id.tv_name, item.getNickname());
        // The rows' shared click helpers (RejectClickListener, SwitchClickListener) wait for their other
        // owners; each button tells the listener itself.
        ((TextView) baseViewHolder.getView(R.id.tv_reject)).setOnClickListener(v -> listener.onResult(false, item));
        ((TextView) baseViewHolder.getView(R.id.tv_agree)).setOnClickListener(v -> listener.onResult(true, item));
    }
}
