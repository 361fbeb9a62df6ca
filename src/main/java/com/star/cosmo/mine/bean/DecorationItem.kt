/*
 * Holds one decoration goods record as Gson maps it from JSON, with each property read from the
 * snake_case key given in its SerializedName annotation. This lets Kotlin names differ from wire
 * names; for example, the key "in" fills inX, because in is a Kotlin keyword. Yes-or-no style
 * fields such as canBuy, isFirst and showSpecial are kept as Int, and so are the times.
 */
package com.star.cosmo.mine.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without calling its constructor, since it has no no-argument constructor.
 * A missing JSON key therefore leaves an Int at zero, and leaves a String or List property null
 * despite its non-null type.
 */
data class DecorationItem(
    @SerializedName("can_buy")
    val canBuy: Int,
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("create_time")
    val createTime: Int,
    @SerializedName("down_time")
    val downTime: Int,
    @SerializedName("end_time")
    val endTime: Int,
    @SerializedName("goods_animation_path")
    val goodsAnimationPath: String,
    @SerializedName("animation_path")
    val animationPath: String,
    @SerializedName("goods_bg_big")
    val goodsBgBig: String,
    @SerializedName("goods_bg_small")
    val goodsBgSmall: String,
    @SerializedName("goods_describe")
    val goodsDescribe: String,
    @SerializedName("goods_image")
    val goodsImage: String,
    @SerializedName("goods_name")
    val goodsName: String,
    @SerializedName("goods_icon")
    val goodsIcon: String,
    @SerializedName("goods_type")
    val goodsType: Int,
    @SerializedName("goods_video")
    val goodsVideo: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("in")
    val inX: Int,
    @SerializedName("is_first")
    val isFirst: Int,
    @SerializedName("noble_level")
    val nobleLevel: Int,
    @SerializedName("play_type")
    val playType: Int,
    @SerializedName("price")
    val price: Int,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("show_special")
    val showSpecial: Int,
    @SerializedName("start_time")
    val startTime: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("time_limit")
    val timeLimit: List<TimeLimit>,
    @SerializedName("up_time")
    val upTime: Int,
    @SerializedName("up_user")
    val upUser: String,
    @SerializedName("update_time")
    val updateTime: Int,
    @SerializedName("update_user")
    val updateUser: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("days")
    val days: Int
)
