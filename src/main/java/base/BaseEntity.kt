package base

import java.io.Serializable

/**
 * Common supertype of the app's database entities; it adds nothing but
 * Serializable.
 */
open class BaseEntity : Serializable
