package room.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import action.SwitchClickListener;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.SortMicBean;

import java.util.ArrayList;

import mic.SortMicDialog;

import symeili.top.aowu.R;

import util.DensityUtil;

/**
 * Each row shows a mic request with reject and agree buttons; both report back through the
 * listener.
 */
public final class SortMicAdapter extends g6.j_2 {
    public final MicActionListener listener;

    public interface MicActionListener {
        void onResult(boolean agreed, SortMicBean.Mic mic);
    }

    public SortMicAdapter(ArrayList data, SortMicDialog.MicHandler handler) {
        super(R.layout.room_item_sort_mic, data);
        listener = handler;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object mic) {
        SortMicBean.Mic item = (SortMicBean.Mic) mic;
        jm.k_2.f(baseViewHolder, "holder");
        jm.k_2.f(item, "item");
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_img);
        String avater = item.getAvater();
        k2.g_2 imageLoader = k2.a_2.a(imageView.getContext());
        u2.g_2.a_2 imageRequestBuilder = new u2.g_2.a_2(imageView.getContext());
        imageRequestBuilder.c = avater;
        imageRequestBuilder.e(imageView);
        // Same corner radius on all four corners
        float radius;
        // Eight dp is turned into pixels once, and the same value is used for every corner.
        imageRequestBuilder.f(new x2.c_2(radius = DensityUtil.dpToPx(8.0F), radius, radius, radius));
        imageLoader.a(imageRequestBuilder.a());
        baseViewHolder.setText(R.id.tv_name, item.getNickname());
        ((TextView) baseViewHolder.getView(R.id.tv_reject)).setOnClickListener(new RejectClickListener(this, item));
        ((TextView) baseViewHolder.getView(R.id.tv_agree)).setOnClickListener(new SwitchClickListener(this, 1, item));
    }
}
