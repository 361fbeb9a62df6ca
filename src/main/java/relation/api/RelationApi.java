package relation.api;

import ap.o_2;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.main.bean.CheckCouple;
import com.star.cosmo.main.bean.CoupleList;
import com.star.cosmo.main.bean.CpConfig;
import com.star.cosmo.main.bean.GiftWallData;
import com.star.cosmo.main.bean.Relationships;
import com.star.cosmo.mine.bean.Empty;

import fo.g0_2;

import zl.d_2;

/**
 * Every call is a POST with a request body and is suspended through the continuation; results
 * arrive in BaseResponse.
 */
public abstract interface RelationApi {
    @o_2("v1/relation/follow")
    Object follow(@ap.a_2 g0_2 body, d_2<? super BaseResponse<Empty>> continuation);

    @o_2("v1/relation/unfollow")
    Object unfollow(@ap.a_2 g0_2 body, d_2<? super BaseResponse<Empty>> continuation);

    @o_2("v1/user/confirm_remove_relation")
    Object confirmRemoveRelation(@ap.a_2 g0_2 body, d_2<? super BaseResponse<Empty>> continuation);

    @o_2("v1/user/get_user_intimacy_list")
    Object getUserIntimacyList(@ap.a_2 g0_2 body, d_2<? super BaseResponse<Relationships>> continuation);

    @o_2("v1/user/get_self_intimacy_list")
    Object getSelfIntimacyList(@ap.a_2 g0_2 body, d_2<? super BaseResponse<Relationships>> continuation);

    @o_2("v1/user/apply_remove_relation")
    Object applyRemoveRelation(@ap.a_2 g0_2 body, d_2<? super BaseResponse<Empty>> continuation);

    @o_2("v1/relation/couple/check_couple_link")
    Object checkCoupleLink(@ap.a_2 g0_2 body, d_2<? super BaseResponse<CheckCouple>> continuation);

    @o_2("v1/relation/couple/get_couple_config")
    Object getCoupleConfig(@ap.a_2 g0_2 body, d_2<? super BaseResponse<CpConfig>> continuation);

    /**
     * Its Empty type is a different class from the Empty used by the other calls.
     */
    @o_2("v1/relation/couple/buy_couple_link")
    Object buyCoupleLink(@ap.a_2 g0_2 body, d_2<? super BaseResponse<com.star.cosmo.common.bean.Empty>> continuation);

    @o_2("v1/relation/couple/get_couple_list")
    Object getCoupleList(@ap.a_2 g0_2 body, d_2<? super BaseResponse<CoupleList>> continuation);

    @o_2("v1/user/force_remove_relation")
    Object forceRemoveRelation(@ap.a_2 g0_2 body, d_2<? super BaseResponse<Empty>> continuation);

    /**
     * Sits under the login path, not relation or user, unlike the rest of this interface.
     */
    @o_2("v1/login/closeChannelDialog")
    Object closeChannelDialog(@ap.a_2 g0_2 body, d_2<? super BaseResponse<Empty>> continuation);

    @o_2("v1/user/set_self_intimacy_list")
    Object setSelfIntimacyList(@ap.a_2 g0_2 body, d_2<? super BaseResponse<Empty>> continuation);

    /**
     * Gift wall data is served here even though it is not a relation endpoint.
     */
    @o_2("v1/gift/wall")
    Object getGiftWall(@ap.a_2 g0_2 body, d_2<? super BaseResponse<GiftWallData>> continuation);
}
