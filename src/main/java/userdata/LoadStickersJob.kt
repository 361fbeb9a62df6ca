package userdata

import app.di.RetrofitProvider
import app.network2.ApiService
import app.userdata.UserDataManager
import com.blankj.utilcode.util.Utils
import com.star.cosmo.common.bean.Stickers
import com.star.cosmo.common.ktx.toJsonBody
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Loads the stickers users can send (`/v1/common/sticker/list`) and hands them to [onLoaded]; a
 * failed load hands nothing. [completion] is the caller's continuation slot, unused.
 */
class LoadStickersJob(
    @Suppress("UNUSED_PARAMETER") manager: UserDataManager,
    private val onLoaded: (Stickers) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Retrofit service is built anew on each run.
        val api = EntryPointAccessors.fromApplication(Utils.getApp(), RetrofitProvider::class.java)
            .getRetrofit().create(ApiService::class.java)
        // Any failure becomes null here, so a failed load simply skips onLoaded.
        val response = runCatching { api.getStickerList(JSONObject().toJsonBody()) }.getOrNull()
        val stickers = response?.data
        // Both code 200 and non-null data are needed before onLoaded runs.
        if (response?.code == 200 && stickers != null) onLoaded(stickers)
    }
}
