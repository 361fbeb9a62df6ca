/*
 * Sends the new nickname under the nick_name key through the shared saveProfileField helper. That
 * helper posts the answer's data to nicknameData on a 200 with data, and otherwise posts the
 * refusal text or the network error to errorData.
 */
package profile

import com.star.cosmo.common.ktx.toJsonBody
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** Saves a new nickname (v1/user/updateNickName); the answer goes to [MineGeneralViewModel.nicknameData]. */
class UpdateNicknameBlock(
    private val viewModel: MineGeneralViewModel,
    private val nickname: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.saveProfileField(viewModel.nicknameData, "修改失败") {
            viewModel.api.updateNickname(JSONObject().put("nick_name", nickname).toJsonBody())
        }
}
