package app.message

import com.star.cosmo.common.bean.InterationListParam
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the newest page of the param's interaction messages into
 * [SystemMessageViewModel.interactionMessages] as a reload (the history cursor starts again).
 */
class FetchInteractionListTask(
    private val viewModel: SystemMessageViewModel,
    private val param: InterationListParam,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not read; the reload runs in the scope that launched this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // true asks for a reload, so the history cursor starts over instead of moving to the next
        // page.
        viewModel.loadInteractionList(param, true)
    }
}
