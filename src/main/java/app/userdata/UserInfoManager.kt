package app.userdata

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.star.cosmo.common.bean.FirstCharge
import com.star.cosmo.common.bean.LoginUserInfoBean
import com.star.cosmo.common.bean.RiskBean
import com.tencent.mmkv.MMKV

/**
 * The login session: kept in MMKV so it survives a restart, and in memory as one object for the
 * session (read from MMKV at the first ask), so a change made to it holds until the next login or
 * logout; [loginState] tells observers when a user logs in (true) or out (false).
 */
class UserInfoManager private constructor() {

    /**
     * Looked up on every access, so each read and write goes to the store with the id "user_info".
     */
    private val store: MMKV
        get() = MMKV.mmkvWithID(STORE_ID)

    val loginUserInfo: LoginUserInfoBean?
        @Synchronized get() {
            // The store is read only while nothing is cached. After a logout this happens on each
            // ask, and the store holds null.
            if (cachedLoginUserInfo == null) cachedLoginUserInfo = store.decodeString(KEY_LOGIN_USER_INFO)?.let { GsonUtils.fromJson(it, LoginUserInfoBean::class.java) }
            return cachedLoginUserInfo
        }

    val isLogin: Boolean
        get() = !loginUserInfo?.token.isNullOrEmpty()

    fun saveLoginUserInfo(info: LoginUserInfoBean) {
        // The store and the cache change together under the instance's lock, which the getter also
        // holds.
        synchronized(this) {
            store.encode(KEY_LOGIN_USER_INFO, GsonUtils.toJson(info))
            cachedLoginUserInfo = info
        }
        // Posted after the lock is released; observers hear of it on the main thread.
        loginState.postValue(true)
    }

    fun logout() {
        synchronized(this) {
            store.encode(KEY_LOGIN_USER_INFO, null as String?)
            cachedLoginUserInfo = null
        }
        ImLoginManager.logout()
        loginState.postValue(false)
    }

    /** Forgets the user (the account is gone): the same as logging out. */
    fun clear() = logout()

    /** Forgets the signed-in user on their own request (settings' log-out): logs out. */
    fun clearUserInfo() = logout()

    companion object {
        private const val STORE_ID = "user_info"
        private const val KEY_LOGIN_USER_INFO = "login_user_info"

        // One instance for the process, made at first use.
        val instance: UserInfoManager by lazy { UserInfoManager() }

        /** The session's login record in memory, the one object [loginUserInfo] gives. */
        @Volatile
        @JvmField
        var cachedLoginUserInfo: LoginUserInfoBean? = null

        @JvmStatic
        var riskBean: RiskBean? = null

        /** The first-recharge packages offered to the user, as the room last loaded them. */
        @JvmField
        var firstCharge: FirstCharge? = null

        @JvmStatic
        val loginState = MutableLiveData<Boolean>()

        /** Shortest time between two chat messages a user sends (ms). */
        private const val SEND_INTERVAL_MS = 2000L
        // Half of Long.MIN_VALUE, so the first difference stays positive without overflow and the
        // first send is allowed.
        private var lastSendTime = Long.MIN_VALUE / 2

        /** Whether a message may be sent now, not within [SEND_INTERVAL_MS] of the last one; a yes counts as a send. */
        @JvmStatic
        fun canSendMessage(): Boolean {
            val now = SystemClock.elapsedRealtime()
            // Example: last send at 10000 ms and now at 11500 gives 1500, within 2000, so the send
            // is refused. At 12000 it is allowed.
            if (now - lastSendTime in 0 until SEND_INTERVAL_MS) return false
            lastSendTime = now
            return true
        }
    }
}
