package com.star.cosmo.room.bean

/** Whether the user is hidden from an activity's rank (v1/rank/get_user_is_hide_activity_rank). */
data class GameConfigBean(val is_hide: Boolean)
