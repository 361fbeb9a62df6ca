package splashapi;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.ThirdPartyConfig;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: what the splash screen loads.
 */
public interface SplashApiService {

    /**
     * The third-party config (COS storage blocks) the app starts with.
     */
    @POST("v1/common/config")
    Object getThirdPartyConfig(Continuation<? super BaseResponse<ThirdPartyConfig>> $completion);
}
