package com.star.cosmo.mine.bean

/** Whether the user has set the wallet password. */
data class IsSetPassword(val is_set: Boolean)
