/*
 * OkHttp interceptor that redirects a request to the scheme and host of a configured target
 * address, read from the COS dev block when debugging and from the online block otherwise.
 * intercept loads the third-party configuration, falling back to the default one, and leaves the
 * request alone when loading fails or the target is empty. rewriteRequest compares the request
 * host with the match address and, on a hit, sends a rebuilt request that keeps method, headers,
 * body and tags. One parsed target is stored statically for reuse.
 */
package app.network2;

import android.net.Uri;

import com.star.cosmo.common.bean.Dev;
import com.star.cosmo.common.bean.Online;
import com.star.cosmo.common.bean.ThirdPartyConfig;
import com.star.cosmo.common.ktx.AppSessionKt;

import app.proxy.CommonApplicationProxy;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class UrlRewriteInterceptor implements Interceptor {

    /**
     * Holds the parsed target after its first successful validation. Later rewrites read it
     * instead of parsing component5 again, so a new target in the configuration has no effect once
     * this is set.
     */
    public static Uri cachedUri;

    public UrlRewriteInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        ThirdPartyConfig thirdPartyConfig;
        String url;
        String url0;
        // The explicit throw on null routes a missing config into the inner catch, which
        // substitutes the default config. Any exception outside that path makes the request
        // proceed unchanged.
        try {
            try {
                thirdPartyConfig = CommonApplicationProxy.thirdPartyConfig;
                if (thirdPartyConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thirdPartyConfig");
                }
            } catch (UninitializedPropertyAccessException ignored) {
                thirdPartyConfig = AppSessionKt.getDefaultThirdPartyConfig();
            }
        } catch (Exception err) {
            //出现异常，继续正常请求
            return chain.proceed(chain.request());
        }
        // component4 is the address matched against the request host, and component5 is the target
        // whose scheme and host are used. Without a target, nothing is rewritten.
        if (AppSessionKt.isDebug()) {
            Dev dev = thirdPartyConfig.getCos().getDev();
            url = dev.component4();
            url0 = dev.component5();
            if (url0 == null || url0.length() == 0) {
                return chain.proceed(chain.request());
            }
        } else {
            Online online = thirdPartyConfig.getCos().getOnline();
            url = online.component4();
            url0 = online.component5();
            if (url0 == null || url0.length() == 0) {
                return chain.proceed(chain.request());
            }
        }
        return rewriteRequest((RealInterceptorChain) chain, url, url0);
    }

    public final Response rewriteRequest(RealInterceptorChain chain, String url, String url0) throws IOException {
        Request oldRequest = chain.request();
        String method = oldRequest.method();
        RequestBody body = oldRequest.body();
        Map<Class<?>, Object> tags = oldRequest.getTags$okhttp().isEmpty()
                ? new LinkedHashMap<>()
                : MapsKt.toMutableMap(oldRequest.getTags$okhttp());

        Headers.Builder headerBuilder = oldRequest.headers().newBuilder();
        HttpUrl.Builder urlBuilder = oldRequest.url().newBuilder();
        // 配置地址为空或包含当前请求的 host 时，改写 scheme 与 host
        boolean isURL = url == null || url.length() == 0;
        boolean isSub = !isURL && StringsKt.contains(url, oldRequest.url().host(), false);
        Uri uri0;
        if (isURL || isSub) {
            if (cachedUri == null) {
                try {
                    uri0 = Uri.parse(url0);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    uri0 = Uri.EMPTY;
                }
                // An unparsable address, or one without scheme or host, leaves the request untouched
                // and is not cached, so parsing is retried next time.
                if (Intrinsics.areEqual(uri0, Uri.EMPTY)
                        || uri0.getScheme() == null || uri0.getScheme().length() == 0
                        || uri0.getHost() == null || uri0.getHost().length() == 0) {
                    return chain.proceed(oldRequest);
                }
                cachedUri = uri0;
            } else {
                // Reuses the cached target without checking component5 again.
                uri0 = cachedUri;
            }
            String scheme = uri0.getScheme();
            String host = uri0.getHost();
            // Only scheme and host change; path, query and port come from the original URL. Scheme
            // and host are known to be present here.
            urlBuilder
                    .scheme(scheme != null ? scheme : "")
                    .host(host != null ? host : "");
            HttpUrl newUrl = urlBuilder.build();
            com.blankj.utilcode.util.LogUtils.e("new Url:" + urlBuilder + "   ,ori:" + url);
            // The rebuilt request carries the original method, the copied headers, the same body
            // and an unmodifiable copy of the tags.
            Request newRequest = new Request(
                    newUrl,
                    method,
                    headerBuilder.build(),
                    body,
                    immutableCopyOf(tags)
            );
            return chain.proceed(newRequest);
        }
        return chain.proceed(oldRequest);
    }

    /**
     * An empty map gives the shared empty map; otherwise the result is an unmodifiable,
     * insertion-ordered copy.
     */
    private static Map<Class<?>, Object> immutableCopyOf(Map<Class<?>, Object> map) {
        if (map.isEmpty()) {
            return MapsKt.emptyMap();
        }
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }
}
