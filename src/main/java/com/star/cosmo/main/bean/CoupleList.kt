package com.star.cosmo.main.bean

/** A page of a user's couple links. */
data class CoupleList(
    val list: List<Relationships.Relationship>?,
    val count: Int
)
