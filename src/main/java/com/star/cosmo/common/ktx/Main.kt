package com.star.cosmo.common.ktx

import com.blankj.utilcode.util.GsonUtils

/** This object as JSON. */
fun Any?.toJson(): String = GsonUtils.toJson(this)

/** A birthday "MMdd" as (month, day): "0315" gives (3, 15). */
fun birthday(monthDay: String): Pair<Int, Int> = Pair(monthDay.substring(0, 2).toInt(), monthDay.substring(2, 4).toInt())

/** The items joined by commas: ["a", "b"] gives "a,b". */
fun concatByComma(items: List<String>): String = items.joinToString(",")
