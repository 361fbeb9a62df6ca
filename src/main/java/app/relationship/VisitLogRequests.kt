/*
 * Request blocks for the two visit-log lists, plus coroutine bodies that start their loads. Each
 * request builds a JSON body with page and size through the repository and emits the one reply
 * into the flow the repository makes. The coroutine classes pass a page to the view model's fetch
 * functions.
 */
package app.relationship

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.mine.bean.VisitorData
import com.star.cosmo.mine.ui.relationship.RelationshipViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/** A page of the user's visitors. */
class FetchVisitorsRequest(
    private val page: Int,
    private val size: Int,
    private val repository: RelationshipRepository
) : suspend (FlowCollector<BaseResponse<ArrayList<VisitorData>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<ArrayList<VisitorData>>>) {
        // Emits one reply per call, so the flow ends after it. An exception from the call goes to
        // the collector's catch.
        collector.emit(repository.api.getVisitLog(repository.body(JSONObject().put("page", page).put("size", size))))
    }
}

/** A page of the profiles the user visited (footprints). */
class FetchGuestsRequest(
    private val page: Int,
    private val size: Int,
    private val repository: RelationshipRepository
) : suspend (FlowCollector<BaseResponse<ArrayList<VisitorData>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<ArrayList<VisitorData>>>) {
        // Same body as the visitor request; only the endpoint differs.
        collector.emit(repository.api.getGuestLog(repository.body(JSONObject().put("page", page).put("size", size))))
    }
}

/**
 * The scope is not used; the view model's fetch does the work.
 */
class FetchVisitorsCoroutine(private val viewModel: RelationshipViewModel, private val page: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchVisitors(page)
}

/** The list of the other tab: footprints. */
class FetchOtherCoroutine(private val viewModel: RelationshipViewModel, private val page: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * fetchGuests asks for 20 per page and writes its result into the same visitors state that the
     * visitors list uses.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchGuests(page)
}
