/*
 * Builds the API address from a base URL that can be changed at runtime.
 */
package app.settings

object ServerConfig {
    var baseUrl: String = ServerEnv.GRAY.url

    fun getApiUrl() = "$baseUrl/taximeter/api/"
    fun getDownloadUrl() = "https://www.pgyer.com/taximeter"
}
