package com.star.cosmo.room.bean

/** The room settings: categories a room may be created in. */
class RoomSettingBean
