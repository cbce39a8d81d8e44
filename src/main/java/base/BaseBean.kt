package base

import java.io.Serializable

/**
 * Common supertype of the app's beans (request, response and stored data); it adds nothing but
 * Serializable.
 */
open class BaseBean : Serializable
