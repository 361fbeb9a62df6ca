package squareapi;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.square.data.MomentsData;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the square's calls (SquareRepository's api).
 */
public interface SquareApiService {

    /** Puts "user_id" on the signed-in user's black list (beside removeBlackList's path). */
    @POST("v1/relation/addBlackList")
    Object addBlackList(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> $completion);

    /** The path of app.network2.ApiService's removeBlackList. */
    @POST("v1/relation/removeBlackList")
    Object removeBlackList(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> $completion);
    /** 动态列表: recommended (type 0), followed (type 1), or one user's (user_id). */
    @POST("v1/moments/getMomentsList")
    Object getMomentsList(@Body RequestBody body, Continuation<? super BaseResponse<MomentsData>> continuation);
}
