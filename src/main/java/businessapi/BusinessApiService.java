package businessapi;

import app.network.PrettyNumberService;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.LevelConfig;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the calls of {@link PrettyNumberService} (pretty numbers, nobles, levels).
 */
public interface BusinessApiService extends PrettyNumberService {

    /** The level tables (the path of app.network2.ApiService's getLevelConfig). */
    @POST("/v1/user/LevelConfig")
    Object getLevelConfig(@Body RequestBody body, Continuation<? super BaseResponse<LevelConfig>> $completion);
}
