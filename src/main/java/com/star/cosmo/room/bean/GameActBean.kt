package com.star.cosmo.room.bean

/**
 * An activity (v1/activity/getActivity): status 1 while it runs, the goods its coins are bought
 * as (one coin a unit, price in diamonds); for the singing game its kind (playact_type 5 normal,
 * 6 advanced), the time left, the prize pool, its description and the top three.
 */
data class GameActBean(
    val id: Int,
    val name: String?,
    val status: Int,
    val goods_list: Goods,
    val playact_type: Int,
    val pk_hour: Int,
    val pk_minute: Int,
    val pk_second: Int,
    val prize_pool: Long,
    val actdes: String?,
    val prize1: RankPrize,
    val prize2: RankPrize,
    val prize3: RankPrize,
    /** The singing game's purchase sheet: the activity's title, and the first of its rank. */
    val title: String? = null,
    val uid: Int = 0
) {
    /**
     * price is the diamonds one coin costs, one coin per unit. name, title and user are meant for
     * the singing game's purchase sheet.
     */
    data class Goods(
        val id: Int,
        val goods_name: String?,
        val goods_image: String?,
        val price: Int,
        val name: String? = null,
        val title: String? = null,
        /** The first of the activity's rank; null while nobody is on it. */
        val user: RankUser? = null
    )

    /** A place of the rank: who holds it, its prize and the score it needs. */
    data class RankPrize(val user: RankUser, val prize: String?, val min_score: Long)

    /**
     * This type is shared by the three rank places and by Goods.user. Both fields may be null.
     */
    data class RankUser(val nickname: String?, val head: String?)
}
