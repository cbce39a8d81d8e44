/*
 * Lists the server environments, each with its base URL.
 */
package app.settings

enum class ServerEnv(val url: String) {
    LOCAL("http://192.168.3.3:8082"),
    GRAY("http://203.0.113.10"),
    PRODUCT("http://www.prod-server.example");
}
