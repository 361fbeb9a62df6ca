package com.star.cosmo.common.ktx

import com.blankj.utilcode.util.GsonUtils

/** This object as JSON. */
fun Any?.toJson(): String = GsonUtils.toJson(this)
