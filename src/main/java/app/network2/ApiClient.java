/*
 * Builds the app's Retrofit-backed ApiService by fetching the Hilt RetrofitProvider entry point
 * from the application behind the given context. buildJsonBody wraps a JSONObject's string form as
 * an application/json UTF-8 request body for the service's POST endpoints.
 */
package app.network2;

import android.content.Context;

import app.di.RetrofitProvider;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class ApiClient {
    public final ApiService apiService;

    public ApiClient(Context context) {
        RetrofitProvider provider = (RetrofitProvider)
                dagger.hilt.android.EntryPointAccessors.fromApplication(context, RetrofitProvider.class);
        this.apiService = (provider.getRetrofit().create(ApiService.class));
    }

    public static RequestBody buildJsonBody(JSONObject json) {
        RequestBody.Companion companion = RequestBody.Companion;
        String jsonString = json.toString();
        MediaType mediaType =
                MediaType.Companion.parse("application/json; charset=utf-8");
        return companion.create(jsonString, mediaType);
    }
}
