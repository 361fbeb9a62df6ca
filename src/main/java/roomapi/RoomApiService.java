package roomapi;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.room.bean.GiftListBean;
import com.star.cosmo.room.bean.MusicBean;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance. Its endpoints come with the code that calls them; paths and replies as
 * app.room.api.RoomApi declares them.
 */
public interface RoomApiService {

    /** 获取礼物列表 */
    @POST("v1/gift/index")
    Object giftIndex(@Body RequestBody requestBody, Continuation<? super BaseResponse<GiftListBean>> continuation);

    /** Takes no request body. */
    @POST("v1/gift/bag")
    Object bag(Continuation<? super BaseResponse<GiftListBean>> continuation);

    /** 服饰商城 */
    @POST("v1/goods/index")
    Object getGoodsIndex(@Body RequestBody requestBody, Continuation<? super BaseResponse<DecorationBean>> continuation);

    @POST("v1/room/getMusicList")
    Object getMusicList(@Body RequestBody requestBody, Continuation<? super BaseResponse<MusicBean>> continuation);
}
