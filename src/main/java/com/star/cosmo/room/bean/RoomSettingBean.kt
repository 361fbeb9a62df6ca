package com.star.cosmo.room.bean

/** The room settings: categories a room may be created in. */
class RoomSettingBean(val room_setting: RoomSetting? = null) {
    class RoomSetting(val category: List<Category>? = null) {
        /** A category chip; [isSelect] marks the one picked on the page. */
        class Category(val id: Int = 0, val name: String? = null) {
            @Transient
            var isSelect: Boolean = false
        }
    }
}
