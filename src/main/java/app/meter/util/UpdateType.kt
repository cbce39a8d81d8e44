/*
 * The three results of comparing the app's version with the server's versions.
 */
package app.meter.util

enum class UpdateType {
    /**
     * 强制更新
     */
    FORCE_UPDATES,

    /**
     * 可选更新
     */
    OPTIONAL_UPDATES,

    /**
     * 无需更新
     */
    NO_UPDATE,
}
