package com.star.cosmo.room.bean

/** A page of the room's background music. */
data class MusicBean(
    val list: List<Music> = emptyList(),
) {
    /**
     * Each field is null when the reply leaves it out. A missing list becomes an empty one.
     */
    data class Music(
        val music_name: String? = null,
        val music_singer: String? = null,
        val music_path: String? = null,
    )
}
