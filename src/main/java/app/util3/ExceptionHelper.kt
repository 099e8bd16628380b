/*
 * Suppresses visibility checks so the file can use Kotlin's internal FallbackThreadLocalRandom. It
 * offers overridable helpers: addSuppressed calls Throwable.addSuppressed through reflection,
 * looked up once when the nested holder object is first touched, and newRandom returns that
 * fallback random.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util3

import java.lang.reflect.Method
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random

open class ExceptionHelper public constructor()  {

    // region Public

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When no matching method was found, the safe call makes this a no-op.
        AddSuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun newRandom(): Random {
        return FallbackThreadLocalRandom()
    }

    // endregion

    // region Private Static

    private object AddSuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.getMethods()
            var tm: Method? = null
            for (i in 0 until methods.size) {
                tm = methods[i]
                if (tm.getName() == "addSuppressed" && tm.parameterTypes.singleOrNull() == Throwable::class.java) {
                    break
                }
                // Resetting here leaves tm null if the loop ends without a match, rather than
                // holding the last method scanned.
                tm = null
            }
            addSuppressedMethod = tm

            // Looks up getSuppressed without keeping the result
            for (method in methods) {
                if (method.getName() == "getSuppressed") {
                    break
                }
            }
        }
    }

    // endregion

}
