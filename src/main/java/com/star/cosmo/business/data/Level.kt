package com.star.cosmo.business.data

import com.google.gson.annotations.SerializedName

/** One wealth level and the wealth it takes to reach it. */
data class Level(@SerializedName("user_level") val userLevel: Int, val exp: Long)

/** One charm level and the charm it takes to reach it. */
data class LiveLevelData(@SerializedName("live_level") val liveLevel: Int, val exp: Long)
