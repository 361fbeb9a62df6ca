package com.star.cosmo.room.bean.signalling

/** Signal 18: the room's heat value. */
data class HeatValue(val heat_value: Int = 0)
