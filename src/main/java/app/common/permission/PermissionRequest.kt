package app.common.permission

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.callback.RequestCallback

/**
 * Asks the user for runtime permissions through PermissionX: [rationale] explains a refused one
 * before asking again, [denied] leads to the app's settings for one refused for good.
 */
class PermissionRequest(private val activity: FragmentActivity) {
    private var permissions: List<String> = emptyList()
    var rationale: ExplainReasonCallback? = null
    var denied: ForwardToSettingsCallback? = null

    /**
     * Replaces any list set earlier and returns this for chaining.
     */
    fun permission(permissions: List<String>): PermissionRequest {
        this.permissions = permissions
        return this
    }

    /** Asks; [callback] is told whether all were granted. */
    fun start(callback: RequestCallback) {
        val builder = PermissionX.init(activity).permissions(permissions)
        // Both callbacks are optional; each is handed to the builder only when set.
        rationale?.let { builder.onExplainRequestReason(it) }
        denied?.let { builder.onForwardToSettings(it) }
        // rationale and denied are read only here, so set them before start; a later change does
        // not reach this request.
        builder.request(callback)
    }
}
