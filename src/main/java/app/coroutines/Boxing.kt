/*
 * Returns the given Boolean unchanged, typed as a nullable boxed value.
 */
package app.coroutines

public fun boxBoolean(value: Boolean): Boolean? = value
