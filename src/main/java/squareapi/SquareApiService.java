package squareapi;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.square.data.CommentListData;
import com.star.cosmo.square.data.MomentsData;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the square's calls (SquareRepository's api).
 */
public interface SquareApiService {

    /** Puts "user_id" on the signed-in user's black list (beside removeBlackList's path). */
    @POST("v1/relation/addBlackList")
    Object addBlackList(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> $completion);

    /** The path of app.network2.ApiService's removeBlackList. */
    @POST("v1/relation/removeBlackList")
    Object removeBlackList(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> $completion);
    /** A page of moment "moments_id"'s comments, newest first. */
    @POST("v1/moments/commentList")
    Object getCommentList(@Body RequestBody body, Continuation<? super BaseResponse<CommentListData>> continuation);

    /** Comments "content" on moment "moments_id" (beside commentList). */
    @POST("v1/moments/addComment")
    Object addComment(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    /** Likes ("type" 1) or unlikes (0) moment "moments_id". */
    @POST("v1/moments/thumbsup")
    Object thumbsup(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    /** The path of relation.api.RelationApi's follow ("attention_id"). */
    @POST("v1/relation/follow")
    Object follow(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    /** The path of relation.api.RelationApi's unfollow ("attention_id"). */
    @POST("v1/relation/unfollow")
    Object unfollow(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    /** 动态列表: recommended (type 0), followed (type 1), or one user's (user_id). */
    @POST("v1/moments/getMomentsList")
    Object getMomentsList(@Body RequestBody body, Continuation<? super BaseResponse<MomentsData>> continuation);

    /** Publishes a moment: "text_content" and "image_urls" (the uploaded pictures, or one video). */
    @POST("v1/moments/publish")
    Object publish(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);

    /** Deletes the caller's moment "moments_id". */
    @POST("v1/moments/delete")
    Object deleteMoment(@Body RequestBody body, Continuation<? super BaseResponse<Empty>> continuation);
}
