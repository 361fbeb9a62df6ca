/*
 * Loads a user's contribution list for the current room into UserScoreDialog. It sends room_id
 * from RoomManager and user_id from the dialog's score through the dialog's helper. On code 200,
 * an empty or missing list shows the empty view and hides the list. Otherwise the empty view is
 * hidden and the items are added to the adapter. Any other outcome shows the response message as a
 * toast, including a null helper, which gives a null message.
 */
package app.room.dialog

import app.gift.RoomManager
import pe.ViewUtils
import toast.ToastUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class UserScoreLoaderCoroutine(
    val userScoreDialog: UserScoreDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
): suspend (CoroutineScope) -> Unit {
    /**
     * Views are updated directly here, so it must be invoked on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val roomId = RoomManager.getInstance().roomInfo.room_id
        val responseRes = userScoreDialog.helper?.run {
            val para = JSONObject()
            para.put("room_id", roomId)
            para.put("user_id", userScoreDialog.score)
            queryUserScoreList(para = para)
        }
        if (responseRes != null && responseRes.code == 200) {
            if (responseRes.data?.contribute_list.isNullOrEmpty()){
                ViewUtils.setVisible(userScoreDialog.binding.flEmpty,true)
                ViewUtils.setVisible(userScoreDialog.binding.rvList,false)
            }else{
                ViewUtils.setVisible(userScoreDialog.binding.flEmpty,false)
                userScoreDialog.adapter.addData(responseRes.data?.contribute_list!!)
            }

        } else {
            ToastUtils.show(responseRes?.msg)
        }
    }
}
