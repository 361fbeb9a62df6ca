package walletapi;

import app.network2.ApiService;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.wallet.bean.ChargeList;
import com.star.cosmo.wallet.bean.PayOrder;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the wallet's calls (the balance is {@link ApiService#balances}).
 */
public interface WalletApiService extends ApiService {
    /** The recharge options. */
    @POST("v1/wallet/chargeList")
    Object chargeList(@Body RequestBody body, Continuation<? super BaseResponse<ChargeList>> continuation);

    /** A new order for the option {@code charge_id}, to be paid through {@code pay_type} (1 Alipay, 2 WeChat). */
    @POST("v1/wallet/createOrder")
    Object createOrder(@Body RequestBody body, Continuation<? super BaseResponse<PayOrder>> continuation);
}
