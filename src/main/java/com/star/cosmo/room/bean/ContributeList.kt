package com.star.cosmo.room.bean

/** A seated user's score contributors (v1/seat/getSeatUserScoreContributeList), highest first. */
class ContributeList(
    val contribute_list: List<Contributor>? = null,
) {
    /** One contributor: who and the score they gave. */
    data class Contributor(
        val user_id: Int = 0,
        val nickname: String? = null,
        val avatar: String? = null,
        val score: Long = 0,
    )
}
