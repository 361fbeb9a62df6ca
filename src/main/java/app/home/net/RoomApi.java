/*
 * Declares six Retrofit POST endpoints for home and room data, each sending a RoomRequest as the
 * request body and expecting a BaseResponse wrapper around the payload type. Every method is a
 * Kotlin suspend function seen from Java. The caller passes a Continuation, and the returned
 * Object is either the finished BaseResponse or the coroutine suspension marker.
 */
package app.home.net;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.home.bean.BannersBean;
import com.star.cosmo.home.bean.PartyListBean;
import com.star.cosmo.home.bean.RandomRoomBean;
import com.star.cosmo.home.bean.RoomCategoryBeanItem;
import com.star.cosmo.home.bean.TopMsgBean;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

import request.RoomRequest;

import response.UserLiveRoomBean;

public interface RoomApi {

    @POST("v1/room/getRoomCategory")
    Object getRoomCategory(@Body RoomRequest request, Continuation<? super BaseResponse<List<RoomCategoryBeanItem>>> continuation);

    @POST("v1/room/getPartyList")
    Object getPartyList(@Body RoomRequest request, Continuation<? super BaseResponse<PartyListBean>> continuation);

    @POST("v1/msg/getTopMsg")
    Object getTopMsg(@Body RoomRequest request, Continuation<? super BaseResponse<TopMsgBean>> continuation);

    @POST("v1/room/getRandPartyRoom")
    Object getRandomPartyRoom(@Body RoomRequest request, Continuation<? super BaseResponse<RandomRoomBean>> continuation);

    /**
     * Unlike the other paths, this one starts with a slash, so Retrofit resolves it from the host
     * root instead of appending it to any path in the base URL.
     */
    @POST("/v1/room/getUserIsLiveRoom")
    Object getUserLiveRoom(@Body RoomRequest request, Continuation<? super BaseResponse<UserLiveRoomBean>> continuation);

    @POST("v1/room/getRoomBanner")
    Object getRoomBanner(@Body RoomRequest request, Continuation<? super BaseResponse<BannersBean>> continuation);
}
