package com.star.cosmo.message.data.bean

import android.content.Context
import app.di.RetrofitProvider
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.UserBalance
import com.star.cosmo.common.ktx.toJsonBody
import com.star.cosmo.mine.bean.Empty
import dagger.hilt.android.EntryPointAccessors
import messageapi.MessageApiService
import org.json.JSONObject

/**
 * Repository of the message dialogs outside the DI graph (MessageTopDialog): the message service
 * is built from the app's shared Retrofit, looked up from [context]. A failed call gives null.
 */
class MessageCommonRepository(context: Context) {

    /**
     * The service lookup is wrapped so that a missing entry point leaves api null. Every call then
     * returns null instead of throwing.
     */
    private val api: MessageApiService? = runCatching {
        // fromApplication needs the application, so the dialog's own context is not held here.
        EntryPointAccessors.fromApplication(context.applicationContext, RetrofitProvider::class.java)
            .getRetrofit().create(MessageApiService::class.java)
    }.getOrNull()

    /** Free top-message sends left and the price of one. */
    suspend fun msgsTopDisplay(): BaseResponse<TopMsgBean>? =
        runCatching { api?.msgsTopDisplay(JSONObject().toJsonBody()) }.getOrNull()

    /** The user's diamonds. */
    suspend fun balances(): BaseResponse<UserBalance>? =
        runCatching { api?.balances(JSONObject().toJsonBody()) }.getOrNull()

    /** Sends a top message, pinned [times] times. */
    suspend fun sendTopMsg(content: String, times: Int): BaseResponse<Empty>? =
        runCatching { api?.sendTopMsg(JSONObject().put("content", content).put("times", times).toJsonBody()) }.getOrNull()
}
