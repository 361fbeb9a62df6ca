/*
 * A process-wide singleton reached through getInstance. initialize starts a background fetch of
 * the user level config and stores the result in levelConfig only on a 200 reply. Until then, or
 * after a failure, levelConfig stays null or keeps the last loaded value, so readers must allow
 * for null.
 */
package user

import android.util.Log
import app.network2.ApiService
import base.BaseApplication
import com.star.cosmo.common.bean.LevelConfig
import dagger.hilt.android.EntryPointAccessors
import di.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Loads the user level config once the app has started; [levelConfig] holds the last one loaded. */
class LogoutUtils private constructor() {

    /**
     * Volatile, so a value written on the IO thread is visible to readers on other threads.
     */
    @Volatile
    var levelConfig: LevelConfig? = null
        private set

    fun initialize() {
        val service = EntryPointAccessors.fromApplication(BaseApplication.getContext(), AppComponent::class.java)
            .retrofit().create(ApiService::class.java)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = service.getLevelConfig("{}".toRequestBody("application/json".toMediaType()))
                if (response.code == 200) levelConfig = response.data
            } catch (e: Throwable) {
                Log.w("LogoutUtils", "level config not loaded", e)
            }
        }
    }

    companion object {
        private val instance = LogoutUtils()

        @JvmStatic
        fun getInstance(): LogoutUtils = instance
    }
}
