/*
 * Loads the intimacy relationships of the user on the dialog's seat and adds at most three
 * relation views to the relation row. The row is hidden when the list is empty. A missing or
 * non-200 response shows the server message and leaves the row unchanged.
 */
package app.room.dialog

import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.common.ktx.generateRelationView
import com.star.cosmo.common.ktx.typeRelationConvert
import com.star.cosmo.main.bean.Relationships
import org.json.JSONObject
import pe.ViewUtils
import toast.ToastUtils

/**
 * 加载并展示用户关系列表（最多三条）
 */
suspend fun RelationshipLoader(dialog: VoiceRoomPersonalDialog) {
    val response = dialog.repository?.let {
        // The seat must hold a non-null numeric user id, or this line throws.
        val params = JSONObject().apply { put("user_id", dialog.seat.userId!!.toInt()) }
        executeRequest {
            UserIntimacyListRequest(it, params).run()
        }
    }

    // A null repository also ends here, since response is then null.
    if (response?.code != 200) {
        ToastUtils.show(response?.msg)
        return
    }
    val list = (response.data as Relationships?)?.list
    if (!list.isNullOrEmpty()) {
        ViewUtils.setVisible(dialog.binding.llRelation, true)
        // For example, five relationships give the first three, and the third is marked as last.
        val shown = if (list.size > 3) list.subList(0, 3) else list
        shown.forEachIndexed { index, relationship ->
            val isLast = index == shown.size - 1
            val relationType = typeRelationConvert(relationship.relation_id)
            val v = generateRelationView(isLast, relationType, relationship.avatar, relationship.user_id, dialog.requireContext())
            // Views are appended without clearing llRelation first, so each call adds to what is
            // already there.
            dialog.binding.llRelation.addView(v)
        }
    } else {
        ViewUtils.setVisible(dialog.binding.llRelation, false)
    }


}
