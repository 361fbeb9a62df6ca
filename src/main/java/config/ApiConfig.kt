package config

/**
 * Where the backend is. A setting: the system property `aowu.api.baseUrl` (tests and the start
 * command point it at the local backend stand-in); it must end in `/`.
 */
object ApiConfig {
    const val BASE_URL_PROPERTY = "aowu.api.baseUrl"

    @JvmField
    val baseUrl: Lazy<String> = lazy { System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/") }
}
