package app.flow

import kotlin.coroutines.Continuation

/**
 * A single shared zero-length continuation array, reusable wherever an empty one is needed.
 */
internal val EMPTY_SLOTS = arrayOfNulls<Continuation<Unit>>(0)
