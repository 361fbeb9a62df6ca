package com.star.cosmo.mine.bean

/** Whether the user is on the white list that may use the wallet password (diamond transfers). */
data class IsWhiteList(val is_can: Boolean)
