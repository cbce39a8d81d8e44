@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.exception

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Joins MainCoroutineDispatcher and Delay into one supertype with no members of its own.
 */
abstract class HandlerDispatcher : MainCoroutineDispatcher(),Delay
