package c8

import com.star.cosmo.business.data.DataBean
import com.youth.banner.listener.OnBannerListener

/** A tap on a page of the noble banner: the page is a picture only, so nothing opens. */
class BannerClickListener : OnBannerListener<DataBean> {
    /**
     * Left empty: a tap on any page, null data included, does nothing.
     */
    override fun OnBannerClick(data: DataBean?, position: Int) {}
}
