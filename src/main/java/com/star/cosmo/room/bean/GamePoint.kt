package com.star.cosmo.room.bean

/** The user's points (coins, keys) of an activity (v1/activity/getScore). */
data class GamePoint(val point: Int)
