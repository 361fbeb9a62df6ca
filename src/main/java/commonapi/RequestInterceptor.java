package commonapi;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the client headers to every backend request before it is sent.
 */
public final class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("cosmo-device-system", "Android")
                // Whole seconds.
                .header("cosmo-unix-timestamp", String.valueOf(System.currentTimeMillis() / 1000L))
                .build();
        return chain.proceed(request);
    }
}
