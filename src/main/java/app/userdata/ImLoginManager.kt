package app.userdata

import android.content.Context
import android.util.Log
import com.star.cosmo.common.bean.LoginUserInfoBean
import com.star.cosmo.common.event.LoginCallbackEvent
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.qcloud.tuikit.tuichat.bean.message.GroupMsg
import org.greenrobot.eventbus.EventBus

/**
 * The IM side of a session: after the app's login, and at a logged-in start, the user logs into
 * IM with the signature the backend issued; the outcome is posted as [LoginCallbackEvent]
 * (code 0 is success, else the IM error code and message). A new message of the world group is
 * handed on as [GroupMsg] (the world channel lists and the home page's ticker take it).
 */
object ImLoginManager {
    /** The app's IM application id. */
    const val SDK_APP_ID = 1400626517

    private const val TAG = "ImLoginManager"

    /**
     * Set only by a successful initSDK. A failed init is tried again at the next login.
     */
    private var initialized = false

    /** The IM group of the world channel. */
    private const val WORLD_GROUP = "@TGS#_WorldChannel"

    /**
     * Registered once, right after the first successful init, so each message is handled only
     * once.
     */
    private val worldListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            // Messages of any other group, or of a one-to-one chat, are ignored here.
            if (msg.groupID == WORLD_GROUP) EventBus.getDefault().post(GroupMsg(msg))
        }
    }

    @JvmStatic
    fun login(context: Context, session: LoginUserInfoBean?) {
        val userId = session?.userInfo?.user_id
        val userSig = session?.userSig
        // Without a user id or a signature, no IM call is made. The failure is still posted, with
        // code -1, so anything waiting on the event is answered.
        if (userId == null || userSig.isNullOrEmpty()) {
            EventBus.getDefault().post(LoginCallbackEvent(-1, "no IM user signature"))
            return
        }
        if (!initialized) {
            initialized = V2TIMManager.getInstance().initSDK(context.applicationContext, SDK_APP_ID, V2TIMSDKConfig())
            if (initialized) V2TIMManager.getMessageManager().addAdvancedMsgListener(worldListener)
        }
        // The IM user id is the app's numeric user id as text.
        V2TIMManager.getInstance().login(userId.toString(), userSig, object : V2TIMCallback {
            override fun onSuccess() {
                Log.d(TAG, "IM login: $userId")
                EventBus.getDefault().post(LoginCallbackEvent(0, "ok"))
            }

            override fun onError(code: Int, desc: String?) {
                Log.w(TAG, "IM login failed: $code $desc")
                EventBus.getDefault().post(LoginCallbackEvent(code, desc))
            }
        })
    }

    /** Leaves IM when the session ends. */
    @JvmStatic
    fun logout() {
        // If not logged into IM, there is nothing to leave and no call is made.
        if (V2TIMManager.getInstance().loginUser == null) return
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {}

            override fun onError(code: Int, desc: String?) {
                Log.w(TAG, "IM logout failed: $code $desc")
            }
        })
    }
}
