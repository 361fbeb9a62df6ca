package app.ui.click

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ktx.toJsonBody
import com.star.cosmo.mine.ui.decoration.DecorationViewModel
import com.star.cosmo.room.bean.RaffleBean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Opens [count] of the box [boxId] (v1/box/raffle, [type] 3: from the backpack, for oneself); the reply goes to [callback]. */
fun DecorationViewModel.openBox(boxId: Int, count: Int, type: Int, callback: LiveRequestCallback<RaffleBean>) {
    viewModelScope.launch {
        // boxId travels as gift_id and count travels as num.
        val body = JSONObject().put("type", type).put("gift_id", boxId).put("num", count).toJsonBody()
        // runCatching turns a thrown error into the value posted, so the callback gets either the
        // reply or the Throwable.
        callback.postValue(runCatching { repository.api.drawRaffle(body) }.getOrElse { it })
    }
}

/** Hands the boxes' reply, or null on a failure, to the opening that waits for it. */
class AnimLoadListener(
    private val deferred: CompletableDeferred<Any?>,
    activity: FragmentActivity,
) : LiveRequestCallback<RaffleBean>(activity) {
    override fun onSuccessful(response: BaseResponse<RaffleBean>) {
        // Only the first complete counts; later calls on the same deferred are ignored.
        deferred.complete(response)
    }

    override fun onFailure(throwable: Throwable) {
        // The base failure handling runs before the waiter resumes with null.
        super.onFailure(throwable)
        deferred.complete(null)
    }
}
