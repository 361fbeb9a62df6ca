/*
 * Gathers user profiles for a list of ids by asking the app server and then the voice room's IM,
 * and copies the server's fields onto the IM profiles. loadUserInfoList is the entry point: ids
 * found in userCache are served directly, and the rest go through getBatchUsersData or
 * getBatchUsersDataSingle. Their results are cached before the callback runs. Each batch lookup
 * also records its users in userInfoMap, appends them to the caller's list and posts them to
 * userListData on the main thread.
 */
package app.userdata

import android.util.Log
import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import app.di.RetrofitProvider
import app.network2.ApiService
import com.blankj.utilcode.util.Utils
import com.star.cosmo.common.bean.UserData
import com.star.cosmo.common.ktx.toJson
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UserDataManager {
    /**
     * Keyed by user id; a later lookup of the same id replaces the earlier entry. It is never
     * cleared.
     */
    private lateinit var userInfoMap: MutableMap<String, UserInfo>
    private lateinit var liveData: MutableLiveData<List<UserInfo>>
    suspend fun getBatchUsersData(
        userIds: List<String>,
        resultList: MutableList<UserInfo>,
        callback: ((List<UserInfo>) -> Unit)?
    ) = coroutineScope {
        // Each async is awaited before the next starts, so the server is asked first and the IM
        // afterwards.
        val newData = async { getNetworkUserData(userIds) }
        val networkData: Map<String, UserData>? = newData.await()
        val imData = async { getImUserData(userIds) }
        val imList: List<UserInfo> = imData.await()
        Log.d("UserDataManager", "network data ${networkData?.toJson()} , im data ${imList.toJson()}")
        // The IM list decides which users come back. A user missing from the IM reply is dropped
        // even if the server knows them. A user the server lacks, or every user when the server
        // call returned null, keeps the plain IM data.
        imList.forEach { userInfo ->
            val data: UserData? = networkData?.get(userInfo.userId)
            if (data != null) {
                updateUserData(data, userInfo)
                Log.d("UserDataManager", "update data from network ${data.toJson()} ${userInfo.toJson()}")
            }
            userInfoMap[userInfo.userId] = userInfo
            resultList.add(userInfo)

        }
        // The callback runs on the main thread. This is where loadUserInfoList fills userCache.
        withContext(Dispatchers.Main) {
            liveData.postValue(imList.toMutableList())
            callback?.invoke(imList.toList())
            Log.d("UserDataManager", "finish get network&im data ${imList.toJson()}")
        }
    }

    /**
     * Takes the same steps as getBatchUsersData. loadUserInfoList picks it when single is set.
     */
    suspend fun getBatchUsersDataSingle(
        userIds: List<String>,
        resultList: MutableList<UserInfo>,
        callback: ((List<UserInfo>) -> Unit)?
    ) = coroutineScope {
        val newData = async { getNetworkUserData(userIds) }
        val networkData: Map<String, UserData>? = newData.await()
        val imData = async { getImUserData(userIds) }
        val imList: List<UserInfo> = imData.await()
        Log.d("UserDataManager", "network data ${networkData?.toJson()} , im data ${imList.toJson()}")
        imList.forEach { userInfo ->
            val data: UserData? = networkData?.get(userInfo.userId)
            if (data != null) {
                updateUserData(data, userInfo)
                Log.d("UserDataManager", "update data from network ${data.toJson()} ${userInfo.toJson()}")
            }
            userInfoMap[userInfo.userId] = userInfo
            resultList.add(userInfo)

        }
        withContext(Dispatchers.Main) {
            liveData.postValue(imList.toMutableList())
            callback?.invoke(imList.toList())
            Log.d("UserDataManager", "finish get network&im data ${imList.toJson()}")
        }
    }

    /** Users already looked up, by user id. */
    @JvmField
    val userCache = LruCache<String, UserInfo>(200)

    /** The users of the last lookup. */
    @JvmField
    val userListData = MutableLiveData<List<UserInfo>>()

    init {
        userInfoMap = LinkedHashMap()
        // liveData is the same object as userListData, so batch lookups show up to observers of
        // userListData.
        liveData = userListData
    }

    /**
     * Hands [callback] the profiles of [userIds] (on the main thread): cached ones as they are, the
     * others looked up on the server and the IM and then cached. [single]: a lookup for one user.
     */
    fun loadUserInfoList(userIds: List<String>, callback: ((List<UserInfo>) -> Unit)?, single: Boolean) {
        val cached = userIds.mapNotNull { userCache.get(it) }
        // Order is kept. For ids [a, b, c] with only b cached, cached is [b] and missing is [a,
        // c].
        val missing = userIds.filter { userCache.get(it) == null }
        if (missing.isEmpty()) {
            // Runs even when userIds is empty, handing over an empty list.
            CoroutineScope(Dispatchers.Main).launch { callback?.invoke(cached) }
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // The callback gets cached users first, then the loaded ones in IM order. In the
            // example above that is [b, a, c], not the order of userIds.
            val onLoaded: (List<UserInfo>) -> Unit = { loaded ->
                loaded.forEach { userCache.put(it.userId, it) }
                callback?.invoke(cached + loaded)
            }
            if (single) {
                getBatchUsersDataSingle(missing, mutableListOf(), onLoaded)
            } else {
                getBatchUsersData(missing, mutableListOf(), onLoaded)
            }
        }
    }

    /** The server's profiles of [userIds] by user id; null when the server can't be asked. */
    private suspend fun getNetworkUserData(userIds: List<String>): Map<String, UserData>? = runCatching {
        // Any exception in this block, including a failing request, ends up as null through
        // runCatching.
        val api = EntryPointAccessors.fromApplication(Utils.getApp(), RetrofitProvider::class.java)
            .getRetrofit().create(ApiService::class.java)
        // The ids are sent as one comma-joined string, for example "a,c".
        val body = JSONObject().put("user_ids", userIds.joinToString(",")).toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val response = api.getUserData(body)
        if (response.code == 200) response.data else null
    }.getOrNull()

    /** The IM profiles of [userIds], through the voice room. */
    private suspend fun getImUserData(userIds: List<String>): List<UserInfo> = suspendCoroutine { cont ->
        TRTCVoiceRoom.sharedInstance(Utils.getApp()).getUserInfoList(userIds) { _, _, list ->
            cont.resume(list ?: emptyList())
        }
    }

    /** Copies the server's profile into the IM one, as a profile-change signal does. */
    private fun updateUserData(data: UserData, userInfo: UserInfo) {
        // Name and avatar are only overwritten when the server has them. The level is always
        // replaced.
        data.user_name?.let { userInfo.userName = it }
        data.user_avatar?.let { userInfo.userAvatar = it }
        userInfo.userLevel = data.user_level
        // customInfo values are stored as the bytes of their string or JSON form.
        userInfo.customInfo["level"] = data.live_level.toString().toByteArray()
        userInfo.customInfo["profile"] = JSONObject().put("enter_room_status", data.enter_room_hide).toString().toByteArray()
        data.user_mall?.let { userInfo.customInfo["UserMall"] = it.toJson().toByteArray() }
    }

    companion object {
        /**
         * Created on first access.
         */
        val instance: UserDataManager by lazy { UserDataManager() }
    }
}
