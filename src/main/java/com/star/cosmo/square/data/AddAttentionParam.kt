package com.star.cosmo.square.data

/** Following ([alreadyAttentionFlag] true) or unfollowing user [userId]. */
data class AddAttentionParam(val alreadyAttentionFlag: Boolean, val userId: Int)
