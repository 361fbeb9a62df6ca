package com.star.cosmo.room.bean

/** The users waiting for a seat (the mic queue), a page of them and how many in all. */
data class SortMicBean(
    val list: List<Mic>? = null,
    val total: Int = 0,
) {
    /**
     * avater is spelled as in the reply, and fields are read by their name, so renaming it leaves
     * the field null.
     */
    data class Mic(
        val user_id: Int = 0,
        val nickname: String? = null,
        val avater: String? = null,
    )
}
