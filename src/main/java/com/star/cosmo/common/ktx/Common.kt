package com.star.cosmo.common.ktx

import com.alibaba.android.arouter.launcher.ARouter

/** Opens the box-info page at this address in the web screen; no address opens nothing. */
fun String?.jumpToBoxInfo() {
    if (!isNullOrEmpty()) {
        // The address is passed to the web screen as its "url" extra.
        ARouter.getInstance().build("/module_web/WebActivity").withString("url", this).navigation()
    }
}

/** This address on the storage's CDN (see urlToCdn(url)). */
fun String.urlToCdn(): String = urlToCdn(this)
