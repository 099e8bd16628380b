/*
 * Wraps a Pusher client so that events on a named channel can be consumed as an RxJava Observable
 * of their data strings. It also keeps its own list of the channels it has subscribed to.
 * observeChannelEvent reuses the client's channel or subscribes first, binds a listener per
 * Observable subscriber, and unbinds it on dispose. The unsubscribe methods act only on names in
 * that list, so the list and the client's subscriptions stay in step.
 */
package app.di

class ChannelSubscriber(
    private val _pusher: com.pusher.client.Pusher
) {
    private val subscribedChannels = mutableListOf<String>()

    fun observeChannelEvent(channelName: String, eventName: String): io.reactivex.Observable<String> {
        // The client lookup comes first, so an already-known channel is reused rather than
        // subscribed again.
        val channel = (_pusher.getChannel(channelName) ?: subscribeChannel(channelName))
        return io.reactivex.Observable.create<String> { emitter ->
            val listener = com.pusher.client.channel.SubscriptionEventListener { event ->
                emitter.onNext(event.data)
            }
            channel.bind(eventName, listener)
            emitter.setCancellable {
                // The channel is looked up again at cancel time, so if it was unsubscribed
                // meanwhile, the safe call skips the unbind.
                _pusher.getChannel(channelName)?.unbind(eventName, listener)
            }
        }
    }

    fun disconnect() {
        _pusher.disconnect()
    }

    fun connect() {
        _pusher.connect()
    }

    fun subscribeChannel(channelName: String): com.pusher.client.channel.Channel {
        // A name already in the list yields the client's existing channel, so duplicate calls
        // never subscribe twice.
        return (if (channelName !in subscribedChannels) channelName else null)
            ?.let {
                subscribedChannels.add(it)
                // Nothing else opens the connection: the first subscription does (connect() does nothing
                // once connecting or connected), and the client sends its subscriptions once connected.
                connect()
                _pusher.subscribe(it)
            }
            ?: _pusher.getChannel(channelName)
    }

    fun unsubscribeChannel(channelName: String) {
        (if (channelName in subscribedChannels) channelName else null)
            ?.also {
                subscribedChannels.remove(channelName)
                _pusher.unsubscribe(it)
            }
    }

    fun unsubscribeByPrefix(channelPrefix: String) {
        // filter builds a separate list, so removeAll does not change the list it is iterating.
        subscribedChannels
            .filter { it.startsWith(channelPrefix) }
            .onEach { _pusher.unsubscribe(it) }
            .also { subscribedChannels.removeAll(it) }
    }
}
