package com.star.cosmo.business.data

/** The noble ranks, lowest first, and the user's own noble state. */
data class NobleGrade(
    val list: List<Noble>,
    val me: Me
) {
    /** A rank: its level, name, the growth value it starts at and its monthly price in diamonds. */
    data class Noble(
        val nobel_level: Int,
        val name: String?,
        val growth_value: Int,
        val price: Long
    )

    /** The user's rank (0: none), growth value and the end of the membership (seconds). */
    data class Me(
        val nobel_level: Int,
        val growth_value: Int,
        val end_time: Long
    )
}
