/*
 * Requests the app version and posts the outcome to the view model's LiveData. Code 200 with data
 * posts the version, and code 400 without data posts an empty Version. Any other response posts
 * its message as text. Errors are logged before their body is read.
 */
package app.common.flow

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.Version
import com.star.cosmo.common.ui.CommonViewModel
import com.blankj.utilcode.util.GsonUtils as JsonParser
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import retrofit2.HttpException

suspend fun CommonViewModel.fetchAppVersion() {
  repository.request(AppVersionRequest(repository)::invoke)
    .catch {
      logError(it, TAG)
      // If the failure is an HttpException with an error body, that body is parsed as a
      // BaseResponse to get a message.
      val body = (it as? HttpException)?.response()?.errorBody()?.string()
      if (body != null) {
        val response: BaseResponse<*>? = JsonParser.fromJson(body, BaseResponse::class.java)
        response?.let { r -> textLiveData.postValue(r.msg) }
      }
    }
    .collect { response ->
      if (response.code == 200 && response.data != null) {
        response.data?.let {
          versionLiveData.postValue(it)
        }
      } else if (response.code == 400 && response.data == null) {
        // An all-empty Version still gives version observers a value for this case rather than a
        // text message.
        versionLiveData.postValue(Version("", "", "", 0, "", 0, 0, ""))
      } else {
        textLiveData.postValue(response.msg)
      }
    }
}
