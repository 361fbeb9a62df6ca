package com.star.cosmo.room.bean

/** The CP kinds a seat relation may be set as (v1/room/getCpConf). */
class CpConfBean(val data: List<CpConfBeanItem>? = null) {
    /** A CP kind: its id and name; a text list shows it by its name. */
    class CpConfBeanItem(val id: Int = 0, val name: String = "") {
        /**
         * Lists that render items by toString show the name. An empty name shows a blank row.
         */
        override fun toString(): String = name
    }
}
