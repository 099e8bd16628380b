/*
 * Acts as a Deferred<Boolean> that becomes true once send is first called.
 */
package channel.deferred

import kotlinx.coroutines.channels.Channel as ValueChannel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class DeferredChannelSender<T>(
    private val channel : ValueChannel<T> = ValueChannel(),
    private val deferred : CompletableDeferred<Boolean> = CompletableDeferred()
) : Deferred<Boolean> by deferred {

    suspend fun send(value : T) {
        // Completes before channel.send can suspend, so awaiters resume even if no receiver ever
        // takes the value.
        deferred.complete(true)
        channel.send(value)
    }

}
