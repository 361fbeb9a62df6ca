/*
 * Fetches the balances endpoint through a Retrofit instance obtained from the Hilt entry point,
 * and writes the diamond count into the composer's text.
 */
package app.room.dialog

import app.di.RetrofitProvider
import app.network2.ApiService
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.common.ktx.toJsonBody
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import symeili.top.aowu.R
import kotlin.coroutines.Continuation

/**
 * Shows the user's diamonds on the loudspeaker composer. [completion] is the caller's
 * continuation slot, unused.
 */
class LoudSpeakerInfoCoroutine(
    private val dialog: LoudSpeakerDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireContext throws IllegalStateException if the dialog is no longer attached when
        // this runs.
        val api = EntryPointAccessors.fromApplication(dialog.requireContext().applicationContext, RetrofitProvider::class.java)
            .getRetrofit().create(ApiService::class.java)
        val response = executeRequest { api.balances(JSONObject().toJsonBody()) }
        val balance = response?.data
        // The text is set only on code 200 with data, and only while the dialog still has its
        // view, so a closed composer is left untouched.
        if (response?.code == 200 && balance != null && dialog.view != null) {
            dialog.tvDiamond.text = dialog.getString(R.string.room_loud_speaker_balance, balance.diamond.toString())
        }
    }
}
