package accountapi;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.LoginUserInfoBean;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance. Its endpoints come with the code that calls them.
 */
public interface AccountApiService {

    /**
     * Sends a login code by SMS to {"mobile"}.
     */
    @POST("v1/login/sendSmsCode")
    Object sendSmsCode(@Body RequestBody params, Continuation<? super BaseResponse<String>> $completion);

    /**
     * Logs in with {"mobile", "code"} (the code the SMS brought); registers a new number.
     */
    @POST("v1/login/loginByCode")
    Object loginByCode(@Body RequestBody params, Continuation<? super BaseResponse<LoginUserInfoBean>> $completion);

    /**
     * Logs in with {"account", "password"}.
     */
    @POST("v1/login/loginByPassword")
    Object loginByPassword(@Body RequestBody params, Continuation<? super BaseResponse<LoginUserInfoBean>> $completion);

    /**
     * Sets the logged-in user's login password {"password"} (the path of api.service.UserApi's).
     */
    @POST("v1/user/set_user_password")
    Object setUserPassword(@Body RequestBody params, Continuation<? super BaseResponse<String>> $completion);
}
