package com.star.cosmo.mine.bean

/** One profile switch of the user: its flag and whether it is on (1) or off (0). */
data class SettingBean(val profile_flag: Int, val setting_flag: Int)
