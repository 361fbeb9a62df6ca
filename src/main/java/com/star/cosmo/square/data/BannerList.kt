package com.star.cosmo.square.data

import com.star.cosmo.home.bean.BannerBean

/** The square's banners. */
data class BannerList(val list: List<BannerBean>?)
