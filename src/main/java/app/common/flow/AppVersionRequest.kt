/*
 * Posts the installed version code with platform "android" to the version endpoint and emits the
 * reply once into the given collector; if the call throws, nothing is emitted.
 */
package app.common.flow

import com.blankj.utilcode.util.AppUtils
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.ktx.Version
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/** Asks for a newer version than the installed one. */
class AppVersionRequest(
    private val repository: CommonRepository,
) {
    suspend fun invoke(collector: FlowCollector<BaseResponse<Version>>) {
        val json = JSONObject()
        json.put("version_code", AppUtils.getAppVersionCode())
        json.put("platform", "android")
        collector.emit(repository.apiService().getVersion(repository.body(json)))
    }
}
