package mainapi;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.Empty;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance. Its endpoints come with the code that calls them.
 */
public interface MainApiService {

    /** Follows the user "attention_id" (the path of relation.api.RelationApi's follow). */
    @POST("v1/relation/follow")
    Object follow(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> $completion);

    @POST("v1/relation/unfollow")
    Object unfollow(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> $completion);
}
