/*
 * Declares the Retrofit endpoints for follow and unfollow, intimacy relation lists and removal,
 * couple links and config, the gift wall and a login channel dialog. Each method is a POST whose
 * RequestBody the caller builds. Each takes a Kotlin Continuation, so it is called as a suspend
 * function from a coroutine. Each result is a BaseResponse around the typed payload.
 */
package relation.api;


import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.main.bean.CheckCouple;
import com.star.cosmo.main.bean.CoupleList;
import com.star.cosmo.main.bean.CpConfig;
import com.star.cosmo.main.bean.GiftWallData;
import com.star.cosmo.main.bean.Relationships;
import com.star.cosmo.mine.bean.Empty;

import okhttp3.RequestBody;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RelationApi {
    @POST("v1/relation/follow")
    Object follow(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    @POST("v1/relation/unfollow")
    Object unfollow(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * Relation removal has three separate endpoints (apply, confirm and force); this interface
     * puts no order on them.
     */
    @POST("v1/user/confirm_remove_relation")
    Object confirmRemoveRelation(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    @POST("v1/user/get_user_intimacy_list")
    Object getUserIntimacyList(@Body RequestBody body, Continuation<? super BaseResponse<Relationships>> continuation);

    @POST("v1/user/get_self_intimacy_list")
    Object getSelfIntimacyList(@Body RequestBody body, Continuation<? super BaseResponse<Relationships>> continuation);

    @POST("v1/user/apply_remove_relation")
    Object applyRemoveRelation(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    @POST("v1/relation/couple/check_couple_link")
    Object checkCoupleLink(@Body RequestBody body, Continuation<? super BaseResponse<CheckCouple>> continuation);

    @POST("v1/relation/couple/get_couple_config")
    Object getCoupleConfig(@Body RequestBody body, Continuation<? super BaseResponse<CpConfig>> continuation);

    /**
     * Its Empty payload is the common bean type, unlike the other Empty results here, which come
     * from the mine bean package.
     */
    @POST("v1/relation/couple/buy_couple_link")
    Object buyCoupleLink(@Body RequestBody body, Continuation<? super BaseResponse<com.star.cosmo.common.bean.Empty>> continuation);

    @POST("v1/relation/couple/get_couple_list")
    Object getCoupleList(@Body RequestBody body, Continuation<? super BaseResponse<CoupleList>> continuation);

    @POST("v1/user/force_remove_relation")
    Object forceRemoveRelation(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * Lives under the login path but sits in this interface; like the other Empty calls, only the
     * response wrapper carries meaning.
     */
    @POST("v1/login/closeChannelDialog")
    Object closeChannelDialog(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    @POST("v1/user/set_self_intimacy_list")
    Object setSelfIntimacyList(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    @POST("v1/gift/wall")
    Object getGiftWall(@Body RequestBody body, Continuation<? super BaseResponse<GiftWallData>> continuation);
}
