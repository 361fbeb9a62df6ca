/*
 * Reacts to banner taps by opening box info for navigation type 1, and rebuilds a c_2 from
 * position, width and height kept in a Bundle.
 */
package com.tencent.cloud.huiyansdkface.facelight.banner

import android.os.Bundle
import com.star.cosmo.common.ktx.jumpToBoxInfo
import com.star.cosmo.home.bean.BannerBean
import com.youth.banner.listener.OnBannerListener
import w7.r_2
import y8.c_2

class BannerClickListener : r_2.a_2, OnBannerListener<Any?> {
    override fun OnBannerClick(data: Any?, position: Int) {
        val bean = data as BannerBean
        // Any other type_id does nothing.
        when(bean.navi.type_id){
            1 -> bean.navi.url.jumpToBoxInfo()
        }
    }

    override fun c(bundle: Bundle): r_2 {
        // Missing keys read as 0.
        val position = bundle.getInt(c_2.e, 0)
        val width = bundle.getInt(c_2.f, 0)
        val height = bundle.getInt(c_2.g, 0)
        return c_2(position, width, height)
    }
}
