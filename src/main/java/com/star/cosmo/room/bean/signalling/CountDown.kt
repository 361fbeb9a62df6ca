package com.star.cosmo.room.bean.signalling

/** Signal 3: a seat's countdown (seat 0 is the host seat), in seconds. */
data class CountDown(val seat_number: Int = 0, val seconds: Int = 0)
