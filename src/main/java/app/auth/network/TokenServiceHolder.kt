/*
 * Shared refresh state; tokenService must be assigned before any refresh, and tokenReady starts
 * open so nothing waits at first.
 */
package app.auth.network

import android.os.ConditionVariable
import app.rest.api.TokenApi
import java.util.concurrent.atomic.AtomicBoolean

class TokenServiceHolder {
    lateinit var tokenService: TokenApi
    val tokenReady = ConditionVariable(true)
    val refreshing = AtomicBoolean(false)
}
