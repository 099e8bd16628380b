package app.errors

import kotlin.random.Random

/**
 * Attaches the second throwable to the first as suppressed, so neither is lost.
 */
open class ThrowableHandler {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }

    /**
     * The random source handed out by default; subclasses may supply their own.
     */
    open fun createRandom(): Random = Random.Default
}
