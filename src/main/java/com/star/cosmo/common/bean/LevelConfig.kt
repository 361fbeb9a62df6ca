package com.star.cosmo.common.bean

import com.star.cosmo.business.data.Level
import com.star.cosmo.business.data.LiveLevelData

/** The level tables: what each wealth level and each charm level takes. */
class LevelConfig(
    val user_level: List<Level>?,
    val live_level: List<LiveLevelData>?
)
