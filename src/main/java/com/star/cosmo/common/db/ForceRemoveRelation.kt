package com.star.cosmo.common.db

/**
 * An application to remove a relation by force, as the system message carries it: its id, the
 * answer (0 open, 1 accepted, 2 refused) and when it was made (seconds); pos is the row that
 * shows it.
 */
data class ForceRemoveRelation(
    val apply_id: Int,
    var status: Int,
    val create_time: Long
) {
    @Transient
    var pos: Int = 0
}
