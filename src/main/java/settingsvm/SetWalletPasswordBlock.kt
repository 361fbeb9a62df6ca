package settingsvm

import com.star.cosmo.mine.ui.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sets the wallet password with the code and password the form put into the model ([SettingsViewModel.walletCode], [SettingsViewModel.walletPassword]). */
class SetWalletPasswordBlock(private val model: SettingsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both fields are read when the block runs, not when it is built, so the form must fill
        // them first.
        model.setWalletPassword(model.walletCode, model.walletPassword)
    }
}
