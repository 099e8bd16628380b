package app.optional

/**
 * Wraps a single value, which may itself be null when T is nullable.
 */
data class Optional<T> constructor(val value : T)

fun <T> of(value : T) : Optional<T> = Optional(value)
