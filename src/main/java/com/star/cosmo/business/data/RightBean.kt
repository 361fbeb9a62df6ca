package com.star.cosmo.business.data

/** A noble right's card: its icon when held and when not, its name and line, and whether every rank holds it. */
data class RightBean(
    val selectedIcon: Int,
    val unselectedIcon: Int,
    val title: String,
    val desc: String,
    val enable: Boolean = false
)
