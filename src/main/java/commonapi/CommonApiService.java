package commonapi;

import app.network2.ApiService;
import com.star.cosmo.common.bean.BaseResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the backend, created once by app.di.SingletonModuleImpl from the shared
 * Retrofit instance: the common calls of {@link ApiService}, and the report screen's reasons.
 */
public interface CommonApiService extends ApiService {
    /** The reasons a report may give. */
    @POST("v1/common/reportReasons")
    Object getReportReasons(@Body RequestBody body, Continuation<? super BaseResponse<List<String>>> continuation);
}
