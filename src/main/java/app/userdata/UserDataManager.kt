package app.userdata

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.star.cosmo.common.bean.UserData
import com.star.cosmo.common.ktx.toJson
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class UserDataManager {
    /**
     * Must be assigned before either fetch method runs, or the first write throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userInfoMap: MutableMap<String, UserInfo>
    private lateinit var liveData: MutableLiveData<List<UserInfo>>
    suspend fun getBatchUsersData(
        userIds: List<String>,
        resultList: MutableList<UserInfo>,
        callback: ((List<UserInfo>) -> Unit)?
    ) = coroutineScope {
        // Each async is awaited before the next one starts, so the network and IM lookups run one
        // after the other, not in parallel.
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
            // A later entry with the same userId replaces the earlier one in the map, but
            // resultList gets every entry, duplicates included.
            userInfoMap[userInfo.userId] = userInfo
            resultList.add(userInfo)

        }
        // Callback runs on the main thread; postValue would work from any thread, so the switch is
        // for the callback.
        withContext(Dispatchers.Main) {
            liveData.postValue(imList.toList())
            // Each consumer gets its own snapshot copy of imList.
            callback?.invoke(imList.toList())
            Log.d("UserDataManager", "finish get network&im data ${imList.toJson()}")
        }
    }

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
            liveData.postValue(imList.toList())
            callback?.invoke(imList.toList())
            Log.d("UserDataManager", "finish get network&im data ${imList.toJson()}")
        }
    }

}
