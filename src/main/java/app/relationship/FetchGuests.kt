package app.relationship

import app.common.flow.ErrorLogger
import com.star.cosmo.mine.ui.relationship.RelationshipViewModel
import kotlinx.coroutines.flow.catch

/** Loads a page of footprints (profiles the user visited) the way fetchVisitors loads visitors. */
suspend fun RelationshipViewModel.fetchGuests(page: Int) {
    // Pages of 20. Footprints fill the same visitors and visitorsMessage as the visitor list, so
    // the last load wins.
    repository.request(FetchGuestsRequest(page, 20, repository)).catch { e ->
        ErrorLogger.log(e, "MineViewModel")
        // A failed call shows a fixed text. A non-200 reply shows the server's own msg instead.
        visitorsMessage.value = "网络异常"
    }.collect { response ->
        if (response.code != 200) visitorsMessage.value = response.msg
        else visitors.value = response.data!!
    }
}
