/*
 * Fetches the lists of the room rank screens from RoomApiService and publishes each one into its
 * own LiveData. Every public call goes through request. request launches in viewModelScope and
 * turns any thrown error into a failure. It writes the data only when the code is 200; otherwise
 * it shows the server's message, or a fallback text, as a toast. The private helpers build the
 * JSON bodies, with page_size fixed at PAGE_SIZE.
 */
package com.star.cosmo.room.ui.rank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.AppContextHolder
import app.base.BaseViewModel
import app.room.dialog.RoomCommonRepository
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.room.bean.CharmBean
import com.star.cosmo.room.bean.ContributionBean
import com.star.cosmo.room.bean.LoveRankBean
import com.star.cosmo.room.bean.OnlineUserBean
import com.star.cosmo.room.bean.OpLogBean
import kotlinx.coroutines.launch
import org.json.JSONObject
import roomapi.RoomApiService
import toast.ToastUtils

/**
 * The lists of the room's rank screen, each asked of the room API: the room's users by group
 * (0 who is in the room, 2 who was kicked out), its charm, love and contribution ranks of a period,
 * and lifting a kick-out, after which [refreshEvent] asks the list to load again.
 */
class RankViewModel : BaseViewModel() {
    /**
     * Built once, on first use; when the repository yields no api, every request returns without
     * doing anything.
     */
    private val api: RoomApiService? by lazy { RoomCommonRepository(AppContextHolder.appContext).api }

    @JvmField val onlineUserList = MutableLiveData<OnlineUserBean>()
    @JvmField val banLiveData = MutableLiveData<OnlineUserBean>()
    @JvmField val refreshEvent = MutableLiveData<Boolean>()
    @JvmField val rankList = MutableLiveData<List<CharmBean.CharmBeanItem>>()
    @JvmField val roomRanks = MutableLiveData<List<LoveRankBean.LoveRankBeanItem>>()
    @JvmField val contributionList = MutableLiveData<List<ContributionBean.ContributionBeanItem>>()
    @JvmField val opLog = MutableLiveData<OpLogBean>()

    fun getOnlineUserList(roomId: Int, page: Int, userGroup: Int) =
        request(onlineUserList) { getRoomUserList(usersBody(roomId, page, userGroup)) }

    /**
     * This is the same endpoint as getOnlineUserList; only the LiveData it fills differs, so the
     * in-room list and the kicked-out list are observed apart.
     */
    fun loadBanList(roomId: Int, page: Int, userGroup: Int) =
        request(banLiveData) { getRoomUserList(usersBody(roomId, page, userGroup)) }

    /** The charm rank: type 1 the room's, dateType the period (2 today ... 6 last week). */
    fun getRankList(type: Int, roomId: Int, dateType: Int) =
        request(rankList) { getCharmRank(rankBody(type, roomId, dateType)) }

    fun loadRoomRank(type: Int, roomId: Int, dateType: Int) =
        request(roomRanks) { getLoveRank(rankBody(type, roomId, dateType)) }

    fun getContributionRank(type: Int, roomId: Int, dateType: Int) =
        request(contributionList) { getContributionRank(rankBody(type, roomId, dateType)) }

    /**
     * The op log is paged like the user lists, with PAGE_SIZE rows per page.
     */
    fun getRoomOpLog(roomId: Int, page: Int) = request(opLog) {
        getRoomOpLog(RoomCommonRepository.jsonBody(JSONObject().put("room_id", roomId).put("page", page).put("page_size", PAGE_SIZE)))
    }

    fun removeKickOut(roomId: Int, userId: Int) =
        request(refreshEvent) {
            val res = removeKickOut(RoomCommonRepository.jsonBody(JSONObject().put("room_id", roomId).put("to_user_id", userId)))
            // Turns the response into a Boolean one: true on code 200, so refreshEvent receives
            // true; any other code keeps its message and falls into request's toast branch.
            BaseResponse(res.code, res.msg, if (res.code == 200) true else null)
        }

    private fun <T> request(target: MutableLiveData<T>, call: suspend RoomApiService.() -> BaseResponse<T>) {
        val api = api ?: return
        viewModelScope.launch {
            // Any exception becomes null, which leads to the toast with the fallback text.
            val res = runCatching { api.call() }.getOrNull()
            // On code 200 the data is written even when it is null.
            if (res?.code == 200) target.value = res.data else ToastUtils.show(res?.msg ?: "网络错误")
        }
    }

    private fun usersBody(roomId: Int, page: Int, userGroup: Int) = RoomCommonRepository.jsonBody(
        JSONObject().put("room_id", roomId).put("user_group", userGroup).put("page", page).put("page_size", PAGE_SIZE))

    /**
     * The rank endpoints share this body: the rank type, the room and the period in date_type.
     */
    private fun rankBody(type: Int, roomId: Int, dateType: Int) = RoomCommonRepository.jsonBody(
        JSONObject().put("type", type).put("room_id", roomId).put("date_type", dateType))

    companion object {
        // Rows asked for per page by the user lists and the op log.
        const val PAGE_SIZE = 20
    }
}
