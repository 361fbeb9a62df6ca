package app.request;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;

import di.AppComponent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.room.api.RoomApi;

/**
 * Holds a RoomApi instance built from the Retrofit object exposed by ApiEntryPoint.
 */
public final class ApiProvider {
    public RoomApi api;
    /** The context the provider was made with; cleared when its dialog goes. */
    public Context context;

    public ApiProvider(Context context) {
        // Created once per provider; each construction asks the entry point for a new RoomApi
        // proxy.
        this.context = context;
        api = EntryPointAccessors.fromApplication(context.getApplicationContext(), AppComponent.class).retrofit().create(RoomApi.class);
    }

    // 将 JSON 对象包装为 application/json 请求体
    public static RequestBody toJsonRequestBody(JSONObject json) {
        // The JSON is serialised once here; changes to the JSONObject made later do not reach the
        // body.
        String s = json.toString();
        // The explicit utf-8 charset sets the encoding of the string body.
        MediaType mediaType = MediaType.Companion.get("application/json; charset=utf-8");
        return RequestBody.Companion.create(s, mediaType);
    }
}
