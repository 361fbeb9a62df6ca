/*
 * Two coroutine bodies for MainViewModel's relation data. One loads the relations a given user
 * shows; the other loads the signed-in user's list and keeps only the entries for that user. Both
 * publish with postValue, so they may run on any dispatcher. On failure they post the server
 * message, or on an exception a fixed network-error text, to message.
 */
package app.main

import com.star.cosmo.main.ui.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Loads the relations user [userId] shows into [MainViewModel.relations]. */
class RefreshRelationsRequest(
    private val viewModel: MainViewModel,
    private val userId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        try {
            val r = repository.relationApi.getUserIntimacyList(repository.body(JSONObject().put("user_id", userId)))
            // A missing data or list posts an empty list rather than null.
            if (r.code == 200) viewModel.relations.postValue(r.data?.list.orEmpty()) else viewModel.message.postValue(r.msg)
        } catch (e: Exception) {
            viewModel.message.postValue("网络异常")
        }
    }
}

/** Loads the signed-in user's relations with user [userId] into [MainViewModel.sharedRelations]. */
class RefreshRelationCountRequest(
    private val viewModel: MainViewModel,
    private val userId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        try {
            val r = repository.relationApi.getSelfIntimacyList(repository.body(JSONObject()))
            // Filtering keeps the entries whose user_id equals userId; when none match, an empty
            // list is posted.
            if (r.code == 200) viewModel.sharedRelations.postValue(r.data?.list.orEmpty().filter { it.user_id == userId })
            else viewModel.message.postValue(r.msg)
        } catch (e: Exception) {
            viewModel.message.postValue("网络异常")
        }
    }
}
