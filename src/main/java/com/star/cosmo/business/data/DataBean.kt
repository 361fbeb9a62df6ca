package com.star.cosmo.business.data

/**
 * One page of the noble banner: the rank's preview animation and picture, the rank as the server
 * lists it, the user's current rank, the rank after it and the user's own state.
 */
data class DataBean(
    val svga: String,
    val img: Int,
    var item: NobleGrade.Noble?,
    var currentNoble: NobleGrade.Noble?,
    var nextNoble: NobleGrade.Noble?,
    var meNoble: NobleGrade.Me?,
    val imgSize: Int,
    var extra: String?
)
