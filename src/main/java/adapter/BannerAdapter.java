/*
 * Binds each banner page of the carousel to its BannerBean's image. The holder's ImageView is
 * center-cropped, and Coil loads the image into it, with the same drawable shown while loading and
 * on failure.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.star.cosmo.home.bean.BannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import coil.Coil;
import coil.request.ImageRequest;
import symeili.top.aowu.R;

/**
 * Pages of the home banner carousel: each shows its banner's image.
 */
public final class BannerAdapter extends BannerImageAdapter<BannerBean> {

    /**
     * The banner list goes straight to the library base class, which hands one bean per page to
     * onBindView.
     */
    public BannerAdapter(List<BannerBean> banners) {
        super(banners);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean banner, int position, int size) {
        ImageView imageView = holder.imageView;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageRequest request = new ImageRequest.Builder(imageView.getContext())
                .data(banner.getImage())
                .placeholder(R.drawable.home_placeholder)
                .error(R.drawable.home_placeholder)
                .target(imageView)
                .build();
        // Loading is asynchronous; the request targets the view, so the result is set on it once
        // ready.
        Coil.imageLoader(imageView.getContext()).enqueue(request);
    }
}
