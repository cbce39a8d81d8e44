@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.exception

import kotlinx.coroutines.Delay as m0_2
import kotlinx.coroutines.MainCoroutineDispatcher as x1_2

/**
 * Joins x1_2 and m0_2 into one supertype with no members of its own.
 */
abstract class AbstractExceptionHandler : x1_2(),m0_2
