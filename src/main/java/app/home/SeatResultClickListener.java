package app.home;

import com.alibaba.android.arouter.launcher.ARouter;
import com.star.cosmo.home.bean.BannerBean;
import com.youth.banner.listener.OnBannerListener;

/**
 * A tap on a home banner: a banner of navigation type 1 opens its url in the web screen; other
 * types lead nowhere.
 */
public final class SeatResultClickListener implements OnBannerListener<Object> {
    public final HomeFragment fragment;

    public SeatResultClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        BannerBean bean = (BannerBean) data;
        // Banner items are BannerBean and their navi must be present, or this throws. Only type 1
        // opens the web screen with its url.
        if (bean.getNavi().getType_id() == 1) {
            ARouter.getInstance().build("/module_web/WebActivity").withString("url", bean.getNavi().getUrl()).navigation(fragment.requireContext());
        }
    }
}
