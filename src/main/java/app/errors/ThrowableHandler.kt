package app.errors

import xn.a_2

/**
 * Attaches the second throwable to the first as suppressed, so neither is lost.
 */
open class ThrowableHandler : a_2() {
    override fun a(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
