package base

import java.io.Serializable

/**
 * Common supertype of the app's view objects; it adds nothing but
 * Serializable.
 */
open class BaseVo : Serializable
