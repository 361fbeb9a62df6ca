package app.user

import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.main.user.MyRelationshipViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Asks [targetUserId] to agree to end the relation of kind [relationId]; a refusal reaches [callback] as a failure. */
class RemoveRelationRequest(
    private val viewModel: MyRelationshipViewModel,
    private val targetUserId: Int,
    private val relationId: Int,
    private val callback: LiveRequestCallback<Int>
) : suspend (CoroutineScope) -> Unit {
    /**
     * Exceptions are posted to the callback, not thrown, so the caller sees every outcome there.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val body = repository.body(JSONObject().put("target_user_id", targetUserId).put("relation_id", relationId))
        try {
            val r = repository.relationApi.applyRemoveRelation(body)
            // A reply other than 200 becomes an exception carrying the server's message, so the
            // callback sees a failure.
            callback.postValue(if (r.code == 200) r else IllegalStateException(r.msg))
        } catch (e: Exception) {
            callback.postValue(e)
        }
    }
}

/** Ends the relation of kind [relationId] with [targetUserId] at once (it costs diamonds); a refusal reaches [callback] as the server's reply. */
class RelieveRelationRequest(
    private val viewModel: MyRelationshipViewModel,
    private val targetUserId: Int,
    private val relationId: Int,
    private val callback: LiveRequestCallback<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val body = repository.body(JSONObject().put("target_user_id", targetUserId).put("relation_id", relationId))
        try {
            // The reply is posted whatever its code, so the callback must tell a refusal apart
            // itself.
            callback.postValue(repository.relationApi.forceRemoveRelation(body))
        } catch (e: Exception) {
            callback.postValue(e)
        }
    }
}
