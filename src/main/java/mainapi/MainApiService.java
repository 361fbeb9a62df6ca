package mainapi;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.VisitorData;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import relation.api.RelationApi;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the relation endpoints of relation.api.RelationApi, and the visit logs.
 */
public interface MainApiService extends RelationApi {

    /** Who visited the user's profile, newest first (the path of api.service.UserApi's getVisitLog). */
    @POST("v1/relation/getVisitLog")
    Object getVisitLog(@Body RequestBody params, Continuation<? super BaseResponse<ArrayList<VisitorData>>> continuation);

    /** Whose profiles the user visited, newest first (the path of api.service.UserApi's getGuestLog). */
    @POST("v1/relation/getGuestLog")
    Object getGuestLog(@Body RequestBody params, Continuation<? super BaseResponse<ArrayList<VisitorData>>> continuation);
}
