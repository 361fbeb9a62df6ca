package com.star.cosmo.home.bean

/** The home banners, in carousel order. */
class BannersBean : ArrayList<BannerBean>()
