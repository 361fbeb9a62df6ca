/*
 * Gson model of one visitor record; each JSON key is mapped to a camelCase property, so a changed
 * server key breaks only that one field.
 */
package com.star.cosmo.mine.bean

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is non-null, and all ids and times are held as Int.
 */
data class VisitorData(
    @JsonKey("age")
    val age: Int,
    @JsonKey("avatar")
    val avatar: String,
    @JsonKey("birthday")
    val birthday: String,
    @JsonKey("last_time")
    val lastTime: Int,
    @JsonKey("nickname")
    val nickname: String,
    @JsonKey("sex")
    val sex: Int,
    @JsonKey("user_id")
    val userId: Int,
    @JsonKey("visit_Id")
    val visitId: Int,
    @JsonKey("visit_time")
    val visitTime: Int,
    @JsonKey("year")
    val year: Int
)
