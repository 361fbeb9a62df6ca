package com.star.cosmo.room.bean

/** A wish come true (v1/activity/kabu/wish_coin/prize): the gift wished for, how many, and the wish coins it cost. */
data class Prize(val gift_id: Int, val gift_name: String?, val num: Int, val point: Int)
