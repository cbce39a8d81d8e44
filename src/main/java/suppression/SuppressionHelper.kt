package suppression

import java.lang.reflect.Method
import kotlin.random.Random

open class SuppressionHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the runtime has no addSuppressed.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun defaultPlatformRandom(): Random {
        return FallbackThreadLocalRandom()
    }

    /** Reflective handles to Throwable's suppression methods, null where the runtime lacks them. */
    object ThrowableMethods {

        /** Holds the method if available.  */
        @JvmField
        val addSuppressedMethod: Method?

        /** Holds the method if available.  */
        @JvmField
        val getSuppressedMethod: Method?

        init {
            // Looked up once, when this object is first used.
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.firstOrNull {
                // Requires exactly one Throwable parameter, so other overloads are never picked.
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.firstOrNull {
                it.name == "getSuppressed"
            }
        }
    }
}
