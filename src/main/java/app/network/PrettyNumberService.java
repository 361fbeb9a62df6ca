/*
 * Declares the mall and user-level POST calls as Retrofit suspend functions. Each takes a prebuilt
 * RequestBody, resumes through its Continuation and yields the reply wrapped in BaseResponse. Buy,
 * use and stop calls carry an Empty payload, while the lookups return level data or lists of
 * number records.
 */
package app.network;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.star.cosmo.business.data.LiveLevel;
import com.star.cosmo.business.data.MyPrettyNumberData;
import com.star.cosmo.business.data.NobleGrade;
import com.star.cosmo.business.data.PrettyNumberData;
import com.star.cosmo.business.data.UserLevel;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.Empty;

import okhttp3.RequestBody;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public interface PrettyNumberService {
    @POST("v1/mall/nobelUser/buy")
    Object buyNobleUser(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * The path is relative, so it is resolved against the base URL of the Retrofit instance that
     * creates this service.
     */
    @POST("v1/mall/prettyNumber/buy")
    Object buyPrettyNumber(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * Even the read-only lookups are POSTs, with their parameters carried in the body.
     */
    @POST("v1/mall/prettyNumber/backpack")
    Object getBackpack(@Body RequestBody body, Continuation<? super BaseResponse<ArrayList<MyPrettyNumberData>>> continuation);

    @POST("v1/user/liveLevel")
    Object getLiveLevel(@Body RequestBody body, Continuation<? super BaseResponse<LiveLevel>> continuation);

    @POST("v1/user/nobleGrade")
    Object getNobleGrade(@Body RequestBody body, Continuation<? super BaseResponse<NobleGrade>> continuation);

    @POST("v1/mall/prettyNumber/index")
    Object getPrettyNumberIndex(@Body RequestBody body, Continuation<? super BaseResponse<ArrayList<PrettyNumberData>>> continuation);

    @POST("v1/user/userLevel")
    Object getUserLevel(@Body RequestBody body, Continuation<? super BaseResponse<UserLevel>> continuation);

    @POST("v1/mall/prettyNumber/stop")
    Object stopPrettyNumber(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    @POST("v1/mall/prettyNumber/use")
    Object usePrettyNumber(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);
}
