package com.star.cosmo.home.bean

/** A room of the footprints row: one the user entered. */
data class FootMarkBean(val id: Int, val name: String?, val coverUrl: String?)
