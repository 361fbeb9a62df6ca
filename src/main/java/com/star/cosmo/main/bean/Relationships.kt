package com.star.cosmo.main.bean

/** A user's intimate relations; status 1 marks one shown on the profile (three at most). */
data class Relationships(
    val list: List<Relationship>?
) {
    /**
     * One relation with another user: its kind (relation_id), intimacy, level, age in days and
     * the days left; is_remove 1 while a removal is asked for (apply_id, remove_type 1 by
     * application, 2 by force, which costs force_remove_price).
     */
    data class Relationship(
        val user_id: Int,
        val nickname: String?,
        val avatar: String?,
        val age: Int,
        val sex: Int,
        val relation_id: Int,
        val intimacy: Int,
        val days: Int,
        val rank: Int,
        val is_remove: Int,
        val apply_id: Int,
        val remove_type: Int,
        val expire_time: Long,
        val force_remove_price: Int,
        var status: Int
    )
}
