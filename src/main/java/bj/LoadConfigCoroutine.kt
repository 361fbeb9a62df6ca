package bj

import com.star.cosmo.splash.ui.SplashViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the config from the server: the config, or else the failure's message, goes to the view model. */
class LoadConfigCoroutine(private val viewModel: SplashViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.repository.getThirdPartyConfig()
            val config = response.data
            if (response.code == 200 && config != null) {
                viewModel.configResult.postValue(config)
            } else {
                // With no message from the server the code is shown instead, e.g. "config: 500".
                viewModel.failedMessage.postValue(response.msg ?: "config: ${response.code}")
            }
        } catch (e: Exception) {
            // Exceptions become a failure message too, so one of the two values is always posted.
            viewModel.failedMessage.postValue(e.toString())
        }
    }
}
