package accountapi;

import app.account.bean.AccountData;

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

    /**
     * Sends a code by SMS to the logged-in user's own number (the path of api.service.UserApi's
     * sendCodeToUser).
     */
    @POST("v1/user/send_code_to_user")
    Object sendCodeToUser(@Body RequestBody params, Continuation<? super BaseResponse<String>> $completion);

    /**
     * Checks {"code"} against the code sent to the logged-in user's own number.
     */
    @POST("v1/user/check_user_code")
    Object checkUserCode(@Body RequestBody params, Continuation<? super BaseResponse<String>> $completion);

    /**
     * Binds {"mobile"} to the logged-in user, with the {"code"} the SMS brought to that number.
     */
    @POST("v1/user/bind_mobile")
    Object bindMobile(@Body RequestBody params, Continuation<? super BaseResponse<AccountData>> $completion);

    /**
     * Deletes the logged-in user's account.
     */
    @POST("v1/user/logoff")
    Object logoff(@Body RequestBody params, Continuation<? super BaseResponse<AccountData>> $completion);
}
