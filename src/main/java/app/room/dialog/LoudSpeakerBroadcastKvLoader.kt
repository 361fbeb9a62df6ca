/*
 * Fetches broadcast prices with an empty JSON body, stores them on the loudspeaker dialog, and
 * shows the small or big value depending on the selected page. It does not switch dispatcher, so
 * callers must run it where views may be updated.
 */
package app.room.dialog

import com.star.cosmo.common.ktx.executeRequest
import org.json.JSONObject
import symeili.top.aowu.R
import toast.ToastUtils

class LoudSpeakerBroadcastKvLoader(private val dialog: LoudSpeakerDialog) {

    suspend operator fun invoke() {
        val response = dialog.helper?.let { executeRequest(GetBroadcastKvRequest(it, JSONObject())) }
        if (response?.code == 200) {
            dialog.broadcastInfo = response.data
            // A missing view pager counts as page 0, which shows the small broadcast value.
            val tab = dialog.viewPager?.currentItem ?: 0
            if (tab == 0) {
                // If broadcastInfo is null, toString() puts the text "null" into the label.
                dialog.tvFree.text = dialog.getString(
                    R.string.room_user_diamond,
                    dialog.broadcastInfo?.small_broadcast.toString()
                )
            } else {
                dialog.tvFree.text = dialog.getString(
                    R.string.room_user_diamond,
                    dialog.broadcastInfo?.big_broadcast.toString()
                )
            }
        } else {
            ToastUtils.show(response?.msg)
        }
    }
}
