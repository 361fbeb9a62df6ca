package com.star.cosmo.square.data

/** A page of moments; isEnd marks the last page. */
data class MomentsData(
    val list: List<MomentsDetails>?,
    val isEnd: Boolean?
)
