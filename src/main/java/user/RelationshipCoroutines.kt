/*
 * Two suspend blocks share a MyRelationshipViewModel and report only through its LiveData, using
 * postValue so they can run off the main thread. The refresh block posts the relations or a
 * message. The save block sends the chosen pairs and posts "success" or the reply's message to
 * status.
 */
package user

import com.star.cosmo.main.bean.Relationships
import com.star.cosmo.main.user.MyRelationshipViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

/** Loads the user's own intimate relations into the view model ([MyRelationshipViewModel.status] on failure). */
class RefreshRelationshipsCoroutine(private val viewModel: MyRelationshipViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        try {
            val r = repository.relationApi.getSelfIntimacyList(repository.body(JSONObject()))
            // A 200 reply with null data counts as a failure and posts the reply's message
            // instead.
            if (r.code == 200 && r.data != null) viewModel.relationships.postValue(r.data) else viewModel.status.postValue(r.msg)
        } catch (e: Exception) {
            viewModel.status.postValue("网络异常")
        }
    }
}

/** Saves which relations are shown; [MyRelationshipViewModel.status] gets "success" or why not. */
class SaveRelationshipsCoroutine(
    private val viewModel: MyRelationshipViewModel,
    private val selected: List<Relationships.Relationship>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val list = JSONArray()
        // Each chosen relation becomes one user_id and relation_id pair; an empty selection still
        // sends an empty list.
        selected.forEach { list.put(JSONObject().put("user_id", it.user_id).put("relation_id", it.relation_id)) }
        try {
            val r = repository.relationApi.setSelfIntimacyList(repository.body(JSONObject().put("list", list)))
            viewModel.status.postValue(if (r.code == 200) "success" else r.msg)
        } catch (e: Exception) {
            viewModel.status.postValue("网络异常")
        }
    }
}
