package com.star.cosmo.common.ktx

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** This time in seconds as the app shows it ("yyyy-MM-dd HH:mm", local time). */
fun Long.timestampToTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(this * 1000))
