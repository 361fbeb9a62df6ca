/*
 * Runs the keyword search as a repository flow, prints any error, and passes responses to
 * SearchResultCollector.
 */
package search

import com.star.cosmo.search.ui.SearchViewModel
import kotlinx.coroutines.flow.catch

suspend fun search(viewModel:SearchViewModel,keyword:String){
    val repository = viewModel.repository
    repository.request { searchRequest(keyword,repository) }
        .catch {
            it.printStackTrace()
        }.collect(SearchResultCollector(viewModel))
}
