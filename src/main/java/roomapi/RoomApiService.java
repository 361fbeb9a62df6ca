package roomapi;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.home.bean.PartyListBean;

import app.room.api.RoomApi;
import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the room API that app.room.api.RoomApi declares, under the name the DI graph
 * gives it, so that the room's callers reach one service.
 */
public interface RoomApiService extends RoomApi {

    /** The party list with its HTTP reply (the live-list drawer reads the body). */
    @POST("v1/room/getPartyList")
    Object getPartyListResponse(@Body RequestBody requestBody, Continuation<? super Response<BaseResponse<PartyListBean>>> continuation);
}
