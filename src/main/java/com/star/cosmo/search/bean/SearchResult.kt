package com.star.cosmo.search.bean

/** What a search by number found: the rooms and the users with that number. */
data class SearchResult(
    val room_list: List<Room>?,
    val user_list: List<User>?
)
