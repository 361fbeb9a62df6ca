package com.star.cosmo.common.db

import com.blankj.utilcode.util.GsonUtils

/**
 * One row of the message lists (system, interaction, notice messages), converted from an IM
 * message: its sender and receiver, business type, send time (seconds), remark and its
 * attachment as JSON; [buildAttach] turns the JSON into [attachObject].
 */
data class XMessage(
    val id: Int,
    val fromId: Int,
    val toId: Int,
    val type: Int,
    val createTime: Long,
    val remark: String,
    val json: String?,
    val businessId: String = ""
) {
    var attachObject: Any? = null

    /**
     * Reads the attachment: a relation-removal application (type 90001), a like of a moment
     * (interaction type 17), a new follower (interaction type 13) or a text body.
     */
    fun buildAttach() {
        // A null or empty json leaves attachObject as it was.
        if (json.isNullOrEmpty()) return
        // A body that does not fit its type gives null rather than throwing.
        attachObject = try {
            when (type) {
                // Any type not listed below is read as a plain system-message body.
                TYPE_APPLY_REMOVE_RELATION -> GsonUtils.fromJson(json, ForceRemoveRelation::class.java)
                TYPE_INTERACTION_MOMENT -> GsonUtils.fromJson(json, AttachBody::class.java)
                TYPE_INTERACTION_ATTENTION -> GsonUtils.fromJson(json, AttachAttentionBody::class.java)
                else -> GsonUtils.fromJson(json, AttachSystemMessageBody::class.java)
            }
        } catch (e: RuntimeException) {
            null
        }
    }

    companion object {
        /**
         * The business type of a relation-removal application; buildAttach reads it as
         * ForceRemoveRelation.
         */
        const val TYPE_APPLY_REMOVE_RELATION = 90001
        /** The business types of the interaction messages: on one's moments, and new followers. */
        const val TYPE_INTERACTION_MOMENT = 17
        const val TYPE_INTERACTION_ATTENTION = 13
    }
}
