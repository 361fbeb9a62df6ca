/*
 * OkHttp interceptor that adds device, app version, system and timestamp headers to each outgoing
 * request. When UserInfoManager reports a login, it also sets the token header. A 401 or 403
 * response posts SplashRedirectTask to the main thread, and the response is still returned to the
 * caller.
 */
package app.network2;

import android.util.Base64;

import app.userdata.UserInfoManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统一在请求阶段注入设备（cosmo*等）与鉴权（如 cosmo-token）头信息。
 */
public final class DeviceHeaderInterceptor implements Interceptor {


    public final Lazy mmkvConfig = LazyKt.lazy(MmkvConfigProvider.INSTANCE);

    @Override
    public Response intercept(Chain chain) throws IOException {
        UserInfoManager manager = UserInfoManager.Companion.getInstance();
        Request original = chain.request();
        // 统一补齐头信息
        Request.Builder builder = original.newBuilder();
        MMKV mmkvWithID = (MMKV) mmkvConfig.getValue();
        // The device ID header is sent only when the stored privacy flag is true; a missing key
        // counts as false.
        boolean enabled = mmkvWithID.decodeBool("mmkv.privacy", false);
        if (enabled) {
            String ID = DeviceUtils.getUniqueDeviceId();
            builder.addHeader("deviceID", ID);
        }
        byte[] bytes = "".getBytes(Charsets.UTF_8);
        // NO_WRAP keeps the Base64 text on one line, because OkHttp rejects header values that
        // contain line breaks.
        String userDevicesInfo = Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
        builder.addHeader("devices_info", userDevicesInfo);
        String appVersion = AppUtils.getAppVersionName();
        builder.addHeader("cosmo-app-version", appVersion);
        builder.addHeader("cosmo-device-system", "Android");
        // Gives seconds since the epoch, because integer division drops the milliseconds: 5999 ms
        // becomes "5".
        builder.addHeader("cosmo-unix-timestamp", String.valueOf(System.currentTimeMillis() / 1000L));

        Request request = builder.build();
        Response response;

        if (!manager.isLogin()) {
            response = chain.proceed(request);
        } else {
            Request.Builder newBuilder = new Request.Builder(request);
            LoginUserInfoBean bean = manager.getLoginUserInfo();
            // If the user is logged in but the user info or the token is null, a
            // NullPointerException is thrown here and the call fails.
            Intrinsics.checkNotNull(bean);
            String token = bean.getToken();
            Intrinsics.checkNotNull(token);
            // header() replaces any token header already present instead of adding a duplicate.
            newBuilder.header("cosmo-token", token);
            newBuilder.method(request.method(), request.body());
            // 继续链路
            response = chain.proceed(newBuilder.build());
        }
        // The redirect touches activities, but interceptors run on OkHttp's calling thread, so the
        // task is posted to the main handler.
        switch (response.code()) {
            case 401:
            case 403:
                com.blankj.utilcode.util.ThreadUtils.getMainHandler().post(new SplashRedirectTask());
                break;
            default:
                break;
        }
        return response;
    }
}
