package app.room

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.gift.RoomManager
import app.lifecycle.LogoutCallback
import app.network2.ApiService
import app.room.api.RoomApi
import app.room.dialog.TextInputDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.hjq.toast.Toaster
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom
import dagger.hilt.android.EntryPointAccessors
import di.AppComponent
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import symeili.top.aowu.R

/**
 * Joins and leaves voice rooms. Joining checks the room (a locked room asks its password), asks
 * the server to enter it, then opens the room screen (`/module_room/RoomCommonActivity` with
 * `extraRoomId`) and tells the callback; when the server refuses (a wrong password), it shows its
 * message and tells the callback why.
 */
class RoomJoinHelper private constructor() {

    interface RoomJoinCallback {
        fun onSuccess(roomId: Int)
        fun onError(roomId: Int, msg: String)
    }

    fun join(activity: FragmentActivity, roomId: Int, callback: RoomJoinCallback) {
        // An empty text from the check (the prompt confirmed blank) enters nothing and calls back
        // nothing.
        requestJoin(activity, roomId, { param -> if (param.isNotEmpty()) join(activity, roomId, param, callback) }, callback)
    }

    /**
     * Checks the room before it is entered: [onReady] gets the password typed for a locked room
     * (the owner needs none), else the room's name; an empty text means the prompt was confirmed
     * empty and nothing is entered. A room the server doesn't give is shown as its message.
     */
    fun requestJoin(activity: FragmentActivity, roomId: Int, onReady: (String) -> Unit) = requestJoin(activity, roomId, onReady, null)

    private fun requestJoin(activity: FragmentActivity, roomId: Int, onReady: (String) -> Unit, callback: RoomJoinCallback?) {
        activity.lifecycleScope.launch {
            // A failed call is logged and treated as no reply, so the fallback message is shown.
            val response = try {
                // Retrofit comes from the app's Hilt entry point on every check.
                EntryPointAccessors.fromApplication(activity.applicationContext, AppComponent::class.java).retrofit()
                    .create(RoomApi::class.java).getRoomInfo("{\"room_id\":$roomId}".toRequestBody(JSON))
            } catch (e: Exception) {
                LogUtils.e("RoomJoinHelper", e)
                null
            }
            val info = response?.data
            // Missing data counts as a refusal, even with code 200.
            if (response?.code != 200 || info == null) {
                val msg = response?.msg ?: "enter room failed"
                Toaster.show(msg)
                callback?.onError(roomId, msg)
            } else if (info.is_need_pwd && info.owner_id != RoomManager.getSelfUserId()) {
                TextInputDialog(activity.getString(R.string.room_enter_password_title), onReady).show(activity.supportFragmentManager, "password")
            } else {
                // An empty or missing name falls back to the id, so onReady never gets an empty
                // text here.
                onReady(info.room_name?.takeIf { it.isNotEmpty() } ?: roomId.toString())
            }
        }
    }

    /**
     * Enters the room with [password] (a room without one ignores it) and opens its screen; without
     * an [activity] (the room screen that switched is gone) it runs on the process's scope. Once let in,
     * the user leaves the room they are still in (its screen minimised) first, as the floating window's close does.
     */
    fun join(activity: FragmentActivity?, roomId: Int, password: String, callback: RoomJoinCallback?) {
        // With no activity, the process scope keeps the join running after any one screen is gone.
        val scope = activity?.lifecycleScope ?: ProcessLifecycleOwner.get().lifecycleScope
        scope.launch {
            val body = JSONObject().put("room_id", roomId).put("password", password).toString().toRequestBody(JSON)
            val msg = try {
                val response = service(Utils.getApp()).enterRoom(body)
                // A null msg means entered. A refusal without msg, or a thrown error, still gets a
                // text to show.
                if (response.code == 200) null else response.msg ?: "enter room failed"
            } catch (e: Exception) {
                LogUtils.e("RoomJoinHelper", e)
                e.message ?: "enter room failed"
            }
            if (msg == null) {
                // Read only after the server let the user in, so a refused join keeps the current
                // room.
                val current = RoomManager.holder.getInstance().state.roomId
                // A negative id means no room. Rejoining the current room skips the exit.
                if (current >= 0 && current != roomId) exitRoom(LogoutCallback.INSTANCE, false)
                ARouter.getInstance().build("/module_room/RoomCommonActivity")
                    .withInt("extraRoomId", roomId)
                    .navigation(activity)
                // Called once navigation is asked for, not when the screen has opened.
                callback?.onSuccess(roomId)
            } else {
                Toaster.show(msg)
                callback?.onError(roomId, msg)
            }
        }
    }

    private fun service(context: Context): ApiService =
        EntryPointAccessors.fromApplication(context.applicationContext, AppComponent::class.java).retrofit().create(ApiService::class.java)

    /**
     * Leaves the voice room the user is in (and tells the server, unless the room is gone); [onResult] gets "success", or the voice room's error.
     * [roomDestroyed]: the room is gone already (its owner closed it).
     */
    fun exitRoom(onResult: (String) -> Unit, roomDestroyed: Boolean) {
        val roomId = RoomManager.holder.getInstance().state.roomId
        // The server call is skipped when there is no room or the room is already gone.
        if (roomId >= 0 && !roomDestroyed) {
            val service = service(Utils.getApp())
            // The process scope lets the exit call finish after the caller's screen closes.
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                try {
                    service.exitRoom("{\"room_id\":$roomId}".toRequestBody(JSON))
                } catch (e: Exception) {
                    LogUtils.e("RoomJoinHelper", e)
                }
            }
        }
        // The voice room is left without waiting for the server call. Code 0 gives "success"; code
        // 10 with msg x gives "10 x".
        TRTCVoiceRoom.sharedInstance(Utils.getApp()).exitRoom { code, msg ->
            onResult(if (code == 0) "success" else "$code $msg")
        }
    }

    companion object holder {
        /**
         * One helper per process. getInstance hands it to Java callers.
         */
        private val instance = RoomJoinHelper()
        /**
         * Every body sent here is JSON.
         */
        private val JSON = "application/json".toMediaType()

        @JvmStatic
        fun getInstance(): RoomJoinHelper = instance
    }
}
