package com.star.cosmo.room.bean

/** The user's wish of an activity (v1/activity/kabu/wish_coin/getTempData): the gift last wished for (0: none yet). */
data class TempData(val gift_id: Int, val gift_name: String?)
