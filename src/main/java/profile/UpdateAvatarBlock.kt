package profile

import com.star.cosmo.common.ktx.toJsonBody
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** Saves the uploaded avatar's address (v1/user/updateAvatar); the answer goes to [MineGeneralViewModel.avatarData]. */
class UpdateAvatarBlock(
    private val viewModel: MineGeneralViewModel,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.api.updateAvatar(JSONObject().put("avatar", url).toJsonBody())
            val data = response.data
            if (response.code == 200 && data != null) {
                viewModel.avatarData.postValue(data)
            } else {
                viewModel.errorData.postValue(response.msg ?: "头像上传失败")
            }
        } catch (e: Exception) {
            viewModel.errorData.postValue("网络异常")
        }
    }
}
