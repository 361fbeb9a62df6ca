package profile

import androidx.lifecycle.MutableLiveData
import com.star.cosmo.common.bean.BaseResponse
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
    /**
     * 头像上传失败 is shown only when the server refuses without a message.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.saveProfileField(viewModel.avatarData, "头像上传失败") {
            viewModel.api.updateAvatar(JSONObject().put("avatar", url).toJsonBody())
        }
}

/** Sends one profile change: the answer's data goes to [target], a refusal or failure to [MineGeneralViewModel.errorData]. */
internal suspend fun <T> MineGeneralViewModel.saveProfileField(target: MutableLiveData<T>, refused: String, call: suspend () -> BaseResponse<T>) {
    // Code 200 with null data counts as refused. A thrown error's own message is replaced by 网络异常.
    try {
        val response = call()
        val data = response.data
        if (response.code == 200 && data != null) {
            // postValue can be called off the main thread. Quick successive posts keep only the
            // last.
            target.postValue(data)
        } else {
            errorData.postValue(response.msg ?: refused)
        }
    } catch (e: Exception) {
        errorData.postValue("网络异常")
    }
}
