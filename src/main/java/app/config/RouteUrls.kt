package app.config

import config.ApiConfig

/** The web pages the app opens, on its own server. */
object RouteUrls {
    /** The user agreement. */
    @JvmField
    val AGREEMENT_URL: String = ApiConfig.baseUrl.value + "h5/agreement.html"

    /** The privacy policy. */
    @JvmField
    val POLICY_URL: String = ApiConfig.baseUrl.value + "h5/policy.html"

    /** The report form (query: reportId, type). */
    @JvmField
    val REPORT_URL: String = ApiConfig.baseUrl.value + "h5/report.html"
}
