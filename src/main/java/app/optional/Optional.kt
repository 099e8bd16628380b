/*
 * Wraps a value that may be null; of builds one from a value.
 */
package app.optional

data class Optional<out T> constructor(val value : T?)

fun <T> of(value : T) : Optional<T> = Optional(value)
