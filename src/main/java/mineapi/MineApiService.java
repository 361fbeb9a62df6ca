package mineapi;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.mine.bean.UpdateUserInfoParam;
import com.star.cosmo.mine.bean.UserInfoBean;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance. Its endpoints come with the code that calls them.
 */
public interface MineApiService {

    /**
     * Updates the logged-in user's profile fields (the path of api.service.UserApi's
     * updatePersonalInfo).
     */
    @POST("v1/user/updatePersonalInfo")
    Object updatePersonalInfo(@Body UpdateUserInfoParam params, Continuation<? super BaseResponse<Empty>> $completion);

    /** The signed-in user's own profile (the path of api.service.UserApi's getUserInfo). */
    @POST("v1/user/userInfo")
    Object getUserInfo(@Body RequestBody params, Continuation<? super BaseResponse<UserInfoBean>> $completion);
}
