package app.relationship

import app.common.flow.ErrorLogger
import com.star.cosmo.mine.ui.relationship.RelationshipViewModel
import kotlinx.coroutines.flow.catch

/**
 * Loads a page of visitors and posts the result, or the error message, to the view model.
 * @param page page to load
 */
suspend fun RelationshipViewModel.fetchVisitors(page: Int) {
    // Requests a fixed page size of 20; the flow's errors are caught below so a failed request
    // never reaches collect.
    repository.request(FetchVisitorsRequest(page, 20, repository)).catch { e ->
        ErrorLogger.log(e, "MineViewModel")
        visitorsMessage.value = "网络异常"
    }.collect { response ->
        if (response.code != 200) visitorsMessage.value = response.msg
        else {
            // Throws if a 200 response carries no data.
            visitors.value = response.data!!
        }
    }
}
