package app.room.dialog

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.RetrofitProvider
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.common.ktx.toJsonBody
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import toast.ToastUtils

/**
 * A backend reply whose data is kept as raw JSON, for the caller to read ([asT], `asString`);
 * code 200 is success.
 */
data class OkResponse(
    val code: Int = 0,
    val msg: String? = null,
    val data: JsonElement = JsonNull.INSTANCE,
)

/** The room calls read as raw JSON. */
interface OkApi {
    /** The CP kinds a seat relation may be set as. */
    @POST("v1/room/getCpConf")
    suspend fun getCpConf(@Body body: RequestBody): OkResponse

    /** The seat-pair groups of the intimacy rank, as the JSON text of the config. */
    @POST("v1/room/getConfRankGroup")
    suspend fun getConfRankGroup(@Body body: RequestBody): OkResponse
}

/** The [OkApi] over the app's shared Retrofit. */
class OkRepository(context: Context) {
    /**
     * Resolved through the application context, so the repository holds no fragment or activity
     * context.
     */
    val api: OkApi = EntryPointAccessors.fromApplication(context.applicationContext, RetrofitProvider::class.java)
        .getRetrofit().create(OkApi::class.java)
}

/** What an [OkRequest]'s call runs with: the fragment's repository. */
class OkScope(private val repository: OkRepository) {
    fun okRepo(): OkRepository = repository
}

/** A backend call for [KT], and whether a loading dialog shows while it runs. */
class OkRequest<T>(val showLoading: Boolean, val call: suspend OkScope.() -> T)

fun <T> okRequest(showLoading: Boolean = false, call: suspend OkScope.() -> T): OkRequest<T> =
    OkRequest(showLoading, call)

/**
 * Runs [request] in the fragment's lifecycle and hands its result to [onSuccess]; a call that fails,
 * or a reply that [check] refuses, shows its message instead.
 */
fun <T> Fragment.KT(request: OkRequest<T>, onSuccess: (T) -> Unit): Job = lifecycleScope.launch {
    /**
     * The loader is shown before the call starts. Each exit path below (success, cancellation and
     * failure) dismisses it.
     */
    val loading = if (request.showLoading) loadingDialog().also { it.show() } else null
    try {
        // requireContext throws if the fragment has been detached. That exception is caught below
        // and shown as a toast.
        val result = request.call(OkScope(OkRepository(requireContext())))
        // The loader is dismissed before onSuccess runs. An exception thrown by onSuccess itself
        // is caught below and toasted like a failed call.
        loading?.dismiss()
        onSuccess(result)
    } catch (e: CancellationException) {
        loading?.dismiss()
        throw e
    } catch (e: Exception) {
        loading?.dismiss()
        ToastUtils.show(e.message)
    }
}

/** Refuses a reply other than code 200, with the reply's message. */
fun check(base: OkResponse) {
    // msg may be null, and then the thrown message, and so the toast text, is null.
    if (base.code != 200) throw IllegalStateException(base.msg)
}

/** Reads raw JSON as a [T]. */
inline fun <reified T> JsonElement.asT(): T = Gson().fromJson(this, T::class.java)

/**
 * Both config calls send an empty JSON object as the body.
 */
suspend fun getCpConf(repository: OkRepository): OkResponse = repository.api.getCpConf(JSONObject().toJsonBody())

suspend fun getConfRankGroup(repository: OkRepository): OkResponse =
    repository.api.getConfRankGroup(JSONObject().toJsonBody())

/** The [key] numbers of the objects in the array [name]. */
fun JSONObject.getJsonArray(name: String, key: String): List<Int> {
    // A missing array gives an empty list. Entries that are not objects are skipped, and an object
    // without [key] gives 0, optInt's default.
    val array = optJSONArray(name) ?: return emptyList()
    return (0 until array.length()).mapNotNull { array.optJSONObject(it)?.optInt(key) }
}
