package base

import java.io.Serializable

/**
 * Common supertype of the app's models (locations, meter updates); it adds nothing but
 * Serializable.
 */
open class BaseModel : Serializable
