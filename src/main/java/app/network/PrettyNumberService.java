package app.network;

import ap.o_2;

import com.star.cosmo.business.data.LiveLevel;
import com.star.cosmo.business.data.MyPrettyNumberData;
import com.star.cosmo.business.data.NobleGrade;
import com.star.cosmo.business.data.PrettyNumberData;
import com.star.cosmo.business.data.UserLevel;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.common.bean.Empty;

import fo.g0_2;

import java.util.ArrayList;

import zl.Continuation;

/**
 * Retrofit endpoints, all sent as POST with a request body and run as suspend calls through the
 * continuation, for the shop's pretty numbers, noble purchase and user levels.
 */
public interface PrettyNumberService {
    @o_2("v1/mall/nobelUser/buy")
    Object buyNobleUser(@ap.a_2 g0_2 body, Continuation<? super BaseResponse<Empty>> continuation);

    @o_2("v1/mall/prettyNumber/buy")
    Object buyPrettyNumber(@ap.a_2 g0_2 body, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * Returns the pretty numbers the user owns, as opposed to the shop listing from the index
     * endpoint.
     */
    @o_2("v1/mall/prettyNumber/backpack")
    Object getBackpack(@ap.a_2 g0_2 body, Continuation<? super BaseResponse<ArrayList<MyPrettyNumberData>>> continuation);

    @o_2("v1/user/liveLevel")
    Object getLiveLevel(@ap.a_2 g0_2 body, Continuation<? super BaseResponse<LiveLevel>> continuation);

    @o_2("v1/user/nobleGrade")
    Object getNobleGrade(@ap.a_2 g0_2 body, Continuation<? super BaseResponse<NobleGrade>> continuation);

    @o_2("v1/mall/prettyNumber/index")
    Object getPrettyNumberIndex(@ap.a_2 g0_2 body, Continuation<? super BaseResponse<ArrayList<PrettyNumberData>>> continuation);

    @o_2("v1/user/userLevel")
    Object getUserLevel(@ap.a_2 g0_2 body, Continuation<? super BaseResponse<UserLevel>> continuation);

    @o_2("v1/mall/prettyNumber/stop")
    Object stopPrettyNumber(@ap.a_2 g0_2 body, Continuation<? super BaseResponse<Empty>> continuation);

    /**
     * The use and stop endpoints switch an owned pretty number on and off; both return an empty
     * payload, so success is read from the response wrapper.
     */
    @o_2("v1/mall/prettyNumber/use")
    Object usePrettyNumber(@ap.a_2 g0_2 body, Continuation<? super BaseResponse<Empty>> continuation);
}
