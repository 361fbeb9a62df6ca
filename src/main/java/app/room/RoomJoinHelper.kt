package app.room

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.gift.RoomManager
import app.network2.ApiService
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

/**
 * Joins and leaves voice rooms. Joining asks the server to enter the room, then opens the room
 * screen (`/module_room/RoomCommonActivity` with `extraRoomId`) and tells the callback; when the
 * server refuses, it shows its message and tells the callback why.
 */
class RoomJoinHelper private constructor() {

    interface RoomJoinCallback {
        fun onSuccess(roomId: Int)
        fun onError(roomId: Int, msg: String)
    }

    fun join(activity: FragmentActivity, roomId: Int, callback: RoomJoinCallback) {
        val service = EntryPointAccessors.fromApplication(activity.applicationContext, AppComponent::class.java)
            .retrofit().create(ApiService::class.java)
        activity.lifecycleScope.launch {
            val msg = try {
                val response = service.enterRoom("{\"room_id\":$roomId}".toRequestBody("application/json".toMediaType()))
                if (response.code == 200) null else response.msg ?: "enter room failed"
            } catch (e: Exception) {
                LogUtils.e("RoomJoinHelper", e)
                e.message ?: "enter room failed"
            }
            if (msg == null) {
                ARouter.getInstance().build("/module_room/RoomCommonActivity")
                    .withInt("extraRoomId", roomId)
                    .navigation(activity)
                callback.onSuccess(roomId)
            } else {
                Toaster.show(msg)
                callback.onError(roomId, msg)
            }
        }
    }

    /**
     * Leaves the voice room the user is in (and tells the server, unless the room is gone); [onResult] gets "success", or the voice room's error.
     * [roomDestroyed]: the room is gone already (its owner closed it).
     */
    fun exitRoom(onResult: (String) -> Unit, roomDestroyed: Boolean) {
        val roomId = RoomManager.holder.getInstance().state.roomId
        if (roomId >= 0 && !roomDestroyed) {
            val service = EntryPointAccessors.fromApplication(Utils.getApp(), AppComponent::class.java)
                .retrofit().create(ApiService::class.java)
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                try {
                    service.exitRoom("{\"room_id\":$roomId}".toRequestBody("application/json".toMediaType()))
                } catch (e: Exception) {
                    LogUtils.e("RoomJoinHelper", e)
                }
            }
        }
        TRTCVoiceRoom.sharedInstance(Utils.getApp()).exitRoom { code, msg ->
            onResult(if (code == 0) "success" else "$code $msg")
        }
    }

    companion object holder {
        private val instance = RoomJoinHelper()

        @JvmStatic
        fun getInstance(): RoomJoinHelper = instance
    }
}
