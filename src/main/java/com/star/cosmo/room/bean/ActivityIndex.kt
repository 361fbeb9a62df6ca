package com.star.cosmo.room.bean

/** An activity's prize pool and its rules (the points one opening costs). */
data class ActivityIndex(val rule_list: List<Rule>, val link_activity: Int) {
    /**
     * point is what one opening costs under this rule.
     */
    data class Rule(val point: Int)
}
