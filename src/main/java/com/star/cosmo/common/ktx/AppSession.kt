package com.star.cosmo.common.ktx

import android.content.pm.ApplicationInfo
import base.BaseApplication
import com.blankj.utilcode.util.GsonUtils
import com.star.cosmo.common.bean.ThirdPartyConfig

/** Whether this is a debuggable build: debug builds use the dev blocks of the config. */
fun isDebug(): Boolean =
    BaseApplication.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

/** The config that ships with the app (assets/appconfig.json), for use before the server's arrives. */
fun getDefaultThirdPartyConfig(): ThirdPartyConfig =
    BaseApplication.getContext().assets.open("appconfig.json").bufferedReader().use {
        // Throws if the asset is missing or is not valid JSON; use closes the reader either way.
        GsonUtils.fromJson(it.readText(), ThirdPartyConfig::class.java)
    }
