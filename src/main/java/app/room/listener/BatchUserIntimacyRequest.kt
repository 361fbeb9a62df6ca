/*
 * Wraps the ids into the request body and returns the API's typed answer.
 */
package app.room.listener

import com.star.cosmo.room.bean.BatchGetUserRelation
import org.json.JSONArray
import org.json.JSONObject
import repository.ApiCall
import repository.BaseRepository

/** The intimacy between the users on the room's seats (v1/user/batch_get_user_intimacy_list). */
class BatchUserIntimacyRequest(private val userIds: List<Int>) : ApiCall<BatchGetUserRelation>() {
    /**
     * The ids go out as a JSON array in list order; [3, 7] becomes {"user_ids":[3,7]}.
     */
    override suspend fun invoke(repository: BaseRepository) =
        repository.api.batchGetUserIntimacy(repository.body(JSONObject().put("user_ids", JSONArray(userIds))))
}
