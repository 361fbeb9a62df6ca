/*
 * Sends the guild screens' requests, mostly as JSON bodies made by body(), and a call counts as
 * done only when the reply's code is 200. removeMember and applyCreateGuild launch in
 * viewModelScope and post to a pair of LiveData, one for the data and one for the message.
 * loadMembers and exitGuild suspend and post the same way, and changeRoomCategory hands everything
 * to a callback. The other calls return the raw reply, and the caller checks it and catches
 * exceptions. failure() builds each message posted to these LiveData.
 */
package com.star.cosmo.mine.ui.guild

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.google.gson.Gson
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.mine.bean.ApplyGuildItem
import com.star.cosmo.mine.bean.ApplyGuildParam
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.mine.bean.ForceExitGuildFeeData
import com.star.cosmo.mine.bean.GuildDataEntity
import com.star.cosmo.mine.bean.GuildEntity
import com.star.cosmo.mine.bean.GuildFeedback
import com.star.cosmo.mine.bean.GuildMemberData
import com.star.cosmo.mine.bean.GuildStatistics
import com.star.cosmo.mine.bean.MyGuildItem
import com.star.cosmo.mine.bean.RoomTypeWrapper
import com.star.cosmo.mine.bean.SquareGuildListParam
import kotlinx.coroutines.launch
import mineapi.GuildApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The guild screens' calls to the guild service and what they answered. */
class GuildViewModel(@JvmField val api: GuildApiService) : BaseViewModel() {

    /**
     * Each call below posts to exactly one LiveData of its pair, so observers of both see one
     * answer per request.
     */
    @JvmField val guildMemberResult = MutableLiveData<GuildMemberData>()
    @JvmField val guildMemberErrorResult = MutableLiveData<String>()
    @JvmField val removeMemberResult = MutableLiveData<Empty>()
    @JvmField val removeMemberErrorResult = MutableLiveData<String>()
    @JvmField val exitGuildResult = MutableLiveData<Empty>()
    @JvmField val exitGuildErrorResult = MutableLiveData<String>()
    /** An application to found a guild was taken; [errorMessage] says why not. */
    @JvmField val emptyResult = MutableLiveData<Empty>()
    @JvmField val errorMessage = MutableLiveData<String>()

    /** A JSON request body of the given fields. */
    fun body(vararg fields: Pair<String, Any?>): RequestBody =
        Gson().toJson(mapOf(*fields)).toRequestBody("application/json; charset=utf-8".toMediaType())

    /**
     * An exception always gives 网络异常; otherwise the reply's msg, or 请求失败 when there is no reply or
     * no msg. A code-500 reply with msg "x" gives "x".
     */
    private fun <T> failure(response: BaseResponse<T>?, e: Exception?): String =
        if (e != null) "网络异常" else response?.msg ?: "请求失败"

    /** A page of the guild's members, into [guildMemberResult] or [guildMemberErrorResult]. */
    suspend fun loadMembers(guildId: Int, pageNum: Int, keyword: String? = null) {
        try {
            // A page size of 2000 means a guild of up to 2000 members arrives in one page.
            val r = api.listGuildMembers(body("guildId" to guildId, "pageNum" to pageNum, "pageSize" to 2000, "keyword" to keyword))
            // A 200 reply without data is treated as a failure and posts the reply's msg.
            if (r.code == 200 && r.data != null) guildMemberResult.postValue(r.data) else guildMemberErrorResult.postValue(failure(r, null))
        } catch (e: Exception) {
            // The type argument is given because a null reply leaves nothing to infer it from.
            guildMemberErrorResult.postValue(failure<Empty>(null, e))
        }
    }

    fun removeMember(guildId: Int, userId: Int) {
        viewModelScope.launch {
            try {
                val r = api.deleteGuildMember(body("guildId" to guildId, "userId" to userId))
                // Here a 200 reply without data still counts as done and posts Empty("ok"), so the
                // observer gets a value either way.
                if (r.code == 200) removeMemberResult.postValue(r.data ?: Empty("ok")) else removeMemberErrorResult.postValue(failure(r, null))
            } catch (e: Exception) {
                removeMemberErrorResult.postValue(failure<Empty>(null, e))
            }
        }
    }

    fun applyCreateGuild(param: ApplyGuildParam) {
        viewModelScope.launch {
            try {
                val r = api.applyCreateGuild(param)
                if (r.code == 200) emptyResult.postValue(r.data ?: Empty("ok")) else errorMessage.postValue(failure(r, null))
            } catch (e: Exception) {
                errorMessage.postValue(failure<Empty>(null, e))
            }
        }
    }

    /** Changes the guild category of a member's room; the reply goes to [callback]. */
    suspend fun changeRoomCategory(roomId: Int, roomCategoryId: Int, callback: LiveRequestCallback<Empty>) {
        try {
            // The reply goes to the callback whatever its code; judging it is the callback's job.
            callback.postValue(api.applyRoomCategory(body("roomId" to roomId, "roomCategoryId" to roomCategoryId)))
        } catch (e: Exception) {
            callback.postValue(e)
        }
    }

    /**
     * With no fields, body() sends an empty JSON object, {}.
     */
    suspend fun roomCategories(): BaseResponse<RoomTypeWrapper> = api.validateRoomCategory(body())

    /**
     * Only the first page, of up to 100 guilds; later guilds are never asked for.
     */
    suspend fun guildSquare(keyword: String?): BaseResponse<GuildEntity> =
        api.listGuildSquare(SquareGuildListParam(1, 100, keyword))

    /**
     * Returns the raw reply: the caller checks the code and catches network errors, as the square
     * does.
     */
    suspend fun applyJoin(guildId: Int): BaseResponse<Empty> = api.applyJoinGuild(body("guildId" to guildId))

    /**
     * Like notices, asks only for the first 100 records.
     */
    suspend fun applications(guildId: Int): BaseResponse<GuildDataEntity<ApplyGuildItem>> =
        api.listUserApplyJoin(body("guildId" to guildId, "pageNum" to 1, "pageSize" to 100))

    /** Agrees to (status 1) or refuses (status 2) an application. */
    suspend fun handleApplication(applyId: Int, status: Int): BaseResponse<GuildDataEntity<Empty>> =
        api.handleUserApplyGuild(body("applyId" to applyId, "status" to status))

    suspend fun notices(guildId: Int): BaseResponse<GuildDataEntity<GuildFeedback>> =
        api.listGuildNotice(body("guildId" to guildId, "pageNum" to 1, "pageSize" to 100))

    /** The guild's figures of a period: 0 today, 1 this week, 2 this month, 3 yesterday, 4 last week. */
    suspend fun statistics(guildId: Int, type: Int): BaseResponse<GuildStatistics> =
        api.getGuildStatistics(body("guildId" to guildId, "type" to type))

    /** The user's guild (none when [MyGuildItem.guild] is null) and their role in it. */
    suspend fun myGuild(): BaseResponse<MyGuildItem> = api.getMyGuildInfo(body())

    /** The diamonds that leaving the guild costs. */
    suspend fun exitFee(): BaseResponse<ForceExitGuildFeeData> = api.getForceExitGuildFee(body())

    /** Leaves the guild for the fee, into [exitGuildResult] or [exitGuildErrorResult]; true when left. */
    suspend fun exitGuild(): Boolean {
        try {
            val r = api.forceQuitGuild(body())
            if (r.code == 200) exitGuildResult.postValue(r.data ?: Empty("ok")) else exitGuildErrorResult.postValue(failure(r, null))
            // True exactly when the success LiveData was posted to.
            return r.code == 200
        } catch (e: Exception) {
            exitGuildErrorResult.postValue(failure<Empty>(null, e))
            return false
        }
    }
}
