package base

import java.io.Serializable

/**
 * Common supertype of the app's meter engine state; it adds nothing but
 * Serializable.
 */
open class BaseData : Serializable
