package app.common.flow

import com.star.cosmo.common.ui.CommonViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the common data a logged-in start needs: the newest app version. */
class CommonDataLoader(private val viewModel: CommonViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until fetchAppVersion returns; the launching scope decides when the fetch is
     * cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchAppVersion()
}
