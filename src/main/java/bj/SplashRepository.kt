package bj

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.ThirdPartyConfig
import splashapi.SplashApiService

/** Where the splash screen loads its config from. */
class SplashRepository(private val api: SplashApiService) {
    /**
     * Passes through; errors of the call reach the caller.
     */
    suspend fun getThirdPartyConfig(): BaseResponse<ThirdPartyConfig> = api.getThirdPartyConfig()
}
