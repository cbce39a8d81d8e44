/*
 * An exception carrying an integer code and an optional detail, which defaults to empty.
 */
package app.error

open class AppException(
    val code: Int,
    override val message: String?,
    val detail: String? = "",
): Exception(message) {
}
