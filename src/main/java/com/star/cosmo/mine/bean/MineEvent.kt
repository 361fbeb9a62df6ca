package com.star.cosmo.mine.bean

/** An update of the user's own data (type 1: the certification) for the open mine screens. */
data class MineEvent(val type: Int, val any: Any?)
