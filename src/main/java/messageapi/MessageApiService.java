/*
 * Declares the message feature's backend endpoints for Retrofit: each posts a request body to its
 * path and resolves to the server's BaseResponse around a typed payload. The trailing Continuation
 * parameter makes each method a suspend function for Kotlin callers, which read the reply's code
 * and message to tell success from a refusal.
 */
package messageapi;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.NoticeMessageData;
import com.star.cosmo.common.bean.UserBalance;
import com.star.cosmo.message.data.bean.DanmuInfoBean;
import com.star.cosmo.message.data.bean.GrabHeadline;
import com.star.cosmo.message.data.bean.TopMsgBean;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.square.data.MomentsDetails;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the message calls (MessageRepository's api).
 */
public interface MessageApiService {

    /**
     * Posts a message to the world channel; the payload is empty, so success shows only in the
     * reply's code.
     */
    @POST("v1/msg/sendWorldMsg")
    Object sendWorldMsg(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * Confirms removing a relation; the reply carries an empty payload.
     */
    @POST("v1/user/confirm_remove_relation")
    Object confirmRemoveRelation(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * Fetches the current top message as a TopMsgBean, the same payload type msgsTopDisplay
     * answers with.
     */
    @POST("v1/msg/getTopMsg")
    Object getTopMsg(@Body RequestBody body, Continuation<? super BaseResponse<TopMsgBean>> continuation);

    /** 获取官方公告列表 */
    @POST("v1/guild/getOfficialNoticeList")
    Object fetchNoticeList(@Body RequestBody body, Continuation<? super BaseResponse<NoticeMessageData>> continuation);

    /**
     * Fetches one moment's full details.
     */
    @POST("v1/moments/detail")
    Object fetchMomentDetail(@Body RequestBody body, Continuation<? super BaseResponse<MomentsDetails>> continuation);

    /**
     * Fetches the headline grab's current state as a GrabHeadline.
     */
    @POST("v1/msg/getGrabHeadlinesIndex")
    Object getGrabHeadlinesIndex(@Body RequestBody body, Continuation<? super BaseResponse<GrabHeadline>> continuation);

    /**
     * Fetches the headline's award information as a DanmuInfoBean.
     */
    @POST("v1/msg/getGrabHeadlinesAwardInfo")
    Object getGrabHeadlinesAwardInfo(@Body RequestBody body, Continuation<? super BaseResponse<DanmuInfoBean>> continuation);

    /**
     * Grabs the headline; the payload is empty, so callers learn the outcome from the reply's code
     * and message.
     */
    @POST("v1/msg/grabHeadlines")
    Object grabHeadlines(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    /** What a top message costs: free sends left and the price (MessageCommonRepository.msgsTopDisplay). */
    @POST("v1/msg/msgsTopDisplay")
    Object msgsTopDisplay(@Body RequestBody body, Continuation<? super BaseResponse<TopMsgBean>> continuation);

    /** Sends a top message ("content", "times"). */
    @POST("v1/msg/sendTopMsg")
    Object sendTopMsg(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    /** The path of room.api.RoomApi's balances. */
    @POST("v1/wallet/balance")
    Object balances(@Body RequestBody body, Continuation<? super BaseResponse<UserBalance>> continuation);
}
