/*
 * frameOf returns its continuation unchanged, and both probe functions ignore their argument and
 * do nothing.
 */
package app.coroutines

import kotlin.coroutines.Continuation

public fun <T> frameOf(completion: Continuation<T>): Continuation<T> = completion

@Suppress("UNUSED_PARAMETER")
public fun probeSuspended(frame: Continuation<*>): Unit {}

@Suppress("UNUSED_PARAMETER")
public fun probeResumed(frame: Continuation<*>): Unit {}
