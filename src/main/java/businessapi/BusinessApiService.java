package businessapi;

import com.star.cosmo.business.data.LiveLevel;
import com.star.cosmo.business.data.UserLevel;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.LevelConfig;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance. Its endpoints come with the code that calls them.
 */
public interface BusinessApiService {

    /** The wealth level (the path of app.network.PrettyNumberService's getUserLevel). */
    @POST("v1/user/userLevel")
    Object getUserLevel(@Body RequestBody body, Continuation<? super BaseResponse<UserLevel>> $completion);

    /** The charm level (the path of app.network.PrettyNumberService's getLiveLevel). */
    @POST("v1/user/liveLevel")
    Object getLiveLevel(@Body RequestBody body, Continuation<? super BaseResponse<LiveLevel>> $completion);

    /** The level tables (the path of app.network2.ApiService's getLevelConfig). */
    @POST("/v1/user/LevelConfig")
    Object getLevelConfig(@Body RequestBody body, Continuation<? super BaseResponse<LevelConfig>> $completion);
}
