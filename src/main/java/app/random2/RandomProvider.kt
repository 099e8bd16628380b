/*
 * Subclasses ThrowableHandler so createRandom returns a ThreadLocalRandomSource.
 */
package app.random2

import app.errors.ThrowableHandler
import app.random.ThreadLocalRandomSource
import kotlin.random.Random

open class RandomProvider : ThrowableHandler() {
    /**
     * Each call constructs a new source instance.
     */
    override fun createRandom(): Random = ThreadLocalRandomSource()
}
