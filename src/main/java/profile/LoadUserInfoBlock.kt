/*
 * Runs as a coroutine block and posts the own profile to the view model's user info when the
 * answer is a 200 with data. Any other answer posts the server's msg, or a fixed fallback text, to
 * errorData, and any exception posts the network error text.
 */
package profile

import com.star.cosmo.common.ktx.toJsonBody
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** Fetches the own profile (v1/user/userInfo) into [MineGeneralViewModel.userInfoData]. */
class LoadUserInfoBlock(
    private val viewModel: MineGeneralViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // An empty JSON object is the whole request body.
            val response = viewModel.api.getUserInfo(JSONObject().toJsonBody())
            val info = response.data
            if (response.code == 200 && info != null) {
                viewModel.userInfoData.postValue(info)
            } else {
                viewModel.errorData.postValue(response.msg ?: "获取资料失败")
            }
        } catch (e: Exception) {
            viewModel.errorData.postValue("网络异常")
        }
    }
}
