package square

import app.base.BaseRepository
import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.square.data.AddAttentionParam
import com.star.cosmo.square.data.CommentListData
import com.star.cosmo.square.data.CommentListParam
import com.star.cosmo.square.data.MomentListParam
import com.star.cosmo.square.data.MomentsData
import com.star.cosmo.common.bean.BaseResponse
import kotlinx.coroutines.flow.Flow
import org.json.JSONArray
import org.json.JSONObject
import publish.PublishDraft
import squareapi.SquareApiService

/**
 * Repository of the square's view models over the square API: moments by page (recommended,
 * followed, or one user's), comments, likes and follows.
 */
class SquareRepository(@JvmField val api: SquareApiService) : BaseRepository() {

    /**
     * MomentListParam maps field by field to the body: page, pagesize, user_id and type. Type 0
     * asks for recommended and 1 for followed; user_id narrows to one user.
     */
    fun fetchMoments(param: MomentListParam): Flow<BaseResponse<MomentsData>> = request {
        val json = JSONObject()
        json.put("page", param.page)
        json.put("pagesize", param.pageSize)
        json.put("user_id", param.userId)
        json.put("type", param.type)
        emit(api.getMomentsList(json.body()))
    }

    /** A page of a moment's comments. */
    fun fetchComments(param: CommentListParam): Flow<BaseResponse<CommentListData>> = request {
        // JSONObject.put returns the same object, so the chain builds one body.
        emit(api.getCommentList(JSONObject().put("moments_id", param.momentsId).put("page", param.page).put("pagesize", param.pageSize).body()))
    }

    /** Comments [content] on the moment. */
    fun addComment(momentsId: Int, content: String): Flow<BaseResponse<Empty>> = request {
        emit(api.addComment(JSONObject().put("moments_id", momentsId).put("content", content).body()))
    }

    /** Likes the moment ([like]) or takes the like back. */
    fun thumbsup(momentsId: Int, like: Boolean): Flow<BaseResponse<Empty>> = request {
        // like true sends type 1, false sends type 0.
        emit(api.thumbsup(JSONObject().put("moments_id", momentsId).put("type", if (like) 1 else 0).body()))
    }

    /** Follows the user, or unfollows them, as [param] says. */
    fun addAttention(param: AddAttentionParam): Flow<BaseResponse<Empty>> = request {
        val body = JSONObject().put("attention_id", param.userId).body()
        // alreadyAttentionFlag true calls follow and false calls unfollow. Callers must set it to
        // the state they want after the call.
        emit(if (param.alreadyAttentionFlag) api.follow(body) else api.unfollow(body))
    }

    /** Publishes [draft] as a moment of the signed-in user. */
    fun publish(draft: PublishDraft): Flow<BaseResponse<Empty>> = request {
        // image_urls goes as a JSON array of the addresses; an empty list sends [].
        emit(api.publish(JSONObject().put("text_content", draft.content).put("image_urls", JSONArray(draft.mediaUrls)).body()))
    }

    /** Deletes the signed-in user's moment. */
    fun deleteMoment(momentsId: Int): Flow<BaseResponse<Empty>> = request {
        emit(api.deleteMoment(JSONObject().put("moments_id", momentsId).body()))
    }
}
