/*
 * Runs the follow request as a flow from the repository, prints any error, and passes responses to
 * FollowResultCollector.
 */
package search

import com.star.cosmo.search.ui.SearchViewModel
import kotlinx.coroutines.flow.catch

suspend fun follow(viewModel:SearchViewModel,attentionId: Int){
    val repository = viewModel.repository
    repository.request { relationRequest(attentionId,repository) }
        .catch {
            it.printStackTrace()
        }.collect(FollowResultCollector(viewModel, attentionId))
}
