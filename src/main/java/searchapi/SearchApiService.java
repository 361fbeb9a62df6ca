package searchapi;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.search.bean.SearchResult;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the search screen's calls.
 */
public interface SearchApiService {
    /** Rooms and users whose number is {@code number}. */
    @POST("v1/search/index")
    Object search(@Body RequestBody body, Continuation<? super BaseResponse<SearchResult>> continuation);

    /** Follows the user {@code attention_id} (the same call as relation.api.RelationApi.follow). */
    @POST("v1/relation/follow")
    Object relation(@Body RequestBody body, Continuation<? super BaseResponse<Object>> continuation);
}
