package com.star.cosmo.common.ktx

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.bean.Navi

/** Opens where the navi leads: its web address in the web screen. */
fun Navi.byNavi(context: Context) {
    // A navi with a null or empty url opens nothing.
    if (!url.isNullOrEmpty()) {
        ARouter.getInstance().build("/module_web/WebActivity").withString("url", url).navigation(context)
    }
}
