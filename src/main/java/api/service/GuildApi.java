/*
 * Declares the guild endpoints as a Retrofit service in which each method has a POST path relative
 * to the client's base URL, a request body and a trailing Kotlin Continuation. Kotlin callers
 * therefore use these methods as suspend functions, and Java callers get either the reply or the
 * coroutine-suspended marker back as Object. Every reply is wrapped in BaseResponse, with Empty
 * standing for calls that return no data. Thirteen methods take a RequestBody the caller has
 * already built, and two take typed parameter objects.
 */
package api.service;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.ApplyGuildItem;
import com.star.cosmo.mine.bean.ApplyGuildParam;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.mine.bean.ForceExitGuildFeeData;
import com.star.cosmo.mine.bean.GuildDataEntity;
import com.star.cosmo.mine.bean.GuildEntity;
import com.star.cosmo.mine.bean.GuildFeedback;
import com.star.cosmo.mine.bean.GuildMemberData;
import com.star.cosmo.mine.bean.GuildStatistics;
import com.star.cosmo.mine.bean.MyGuildItem;
import com.star.cosmo.mine.bean.RoomTypeWrapper;
import com.star.cosmo.mine.bean.SquareGuildListParam;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

// 公会相关接口：均以请求体 POST 提交，挂起直到返回结果
public interface GuildApi {
  @POST("v1/guild/validRoomCategory")
  Object validateRoomCategory(@Body RequestBody params, Continuation<? super BaseResponse<RoomTypeWrapper>> continuation);

  @POST("v1/guild/deleteGuildMember")
  Object deleteGuildMember(@Body RequestBody params, Continuation<? super BaseResponse<Empty>> continuation);

  /**
   * Unlike most methods here, the body is an ApplyGuildParam object, which Retrofit serializes
   * through its registered converter instead of sending ready-made bytes.
   */
  @POST("v1/guild/applyCreateGuild")
  Object applyCreateGuild(@Body ApplyGuildParam params, Continuation<? super BaseResponse<Empty>> continuation);

  @POST("v1/guild/applyJoinGuild")
  Object applyJoinGuild(@Body RequestBody params, Continuation<? super BaseResponse<Empty>> continuation);

  /**
   * The reply reuses the GuildDataEntity wrapper with Empty as its element type, the same wrapper
   * that listUserApplyJoin and listGuildNotice fill with real items.
   */
  @POST("v1/guild/handleUserApplyGuild")
  Object handleUserApplyGuild(@Body RequestBody params, Continuation<? super BaseResponse<GuildDataEntity<Empty>>> continuation);

  @POST("v1/guild/getGuildStat")
  Object getGuildStatistics(@Body RequestBody params, Continuation<? super BaseResponse<GuildStatistics>> continuation);

  @POST("v1/guild/listGuildMember")
  Object listGuildMembers(@Body RequestBody params, Continuation<? super BaseResponse<GuildMemberData>> continuation);

  /**
   * Only fetches the fee data for a forced exit; the exit itself is forceQuitGuild, and nothing in
   * this interface ties the two calls together or orders them.
   */
  @POST("v1/guild/getForceExitGuildFee")
  Object getForceExitGuildFee(@Body RequestBody params, Continuation<? super BaseResponse<ForceExitGuildFeeData>> continuation);

  @POST("v1/guild/forceQuitGuild")
  Object forceQuitGuild(@Body RequestBody params, Continuation<? super BaseResponse<Empty>> continuation);

  /**
   * Takes a typed SquareGuildListParam body and replies with a single GuildEntity rather than a
   * list type.
   */
  @POST("v1/guild/listGuildSquare")
  Object listGuildSquare(@Body SquareGuildListParam params, Continuation<? super BaseResponse<GuildEntity>> continuation);

  @POST("v1/guild/myGuildInfo")
  Object getMyGuildInfo(@Body RequestBody params, Continuation<? super BaseResponse<MyGuildItem>> continuation);

  @POST("v1/guild/listUserApplyJoin")
  Object listUserApplyJoin(@Body RequestBody params, Continuation<? super BaseResponse<GuildDataEntity<ApplyGuildItem>>> continuation);

  @POST("v1/guild/roomCategoryApply")
  Object applyRoomCategory(@Body RequestBody params, Continuation<? super BaseResponse<Empty>> continuation);

  @POST("v1/guild/listGuildNotice")
  Object listGuildNotice(@Body RequestBody params, Continuation<? super BaseResponse<GuildDataEntity<GuildFeedback>>> continuation);

  @POST("v1/guild/permitGuildUserChat")
  Object permitGuildUserChat(@Body RequestBody params, Continuation<? super BaseResponse<Empty>> continuation);
}
