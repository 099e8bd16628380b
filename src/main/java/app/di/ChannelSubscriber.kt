package app.di

/**
 * Keeps its own list of channel names it subscribed, so unsubscribing touches only channels added
 * through this class.
 */
class ChannelSubscriber(
    private val _pusher: dl.a_2
) {
    private val subscribedChannels = mutableListOf<String>()

    fun observeChannelEvent(channelName: String, eventName: String): fn.i_2<String> {
        // Reuses an already known channel, subscribing only when lookup returns null.
        val channel = (_pusher.c(channelName) ?: subscribeChannel(channelName))
        return fn.i_2.m<String> { emitter ->
            channel.e(eventName) { _: String, _: String, data: String ->
                emitter.e(data)
            }
        }.v {
            _pusher.c(channelName)?.f(eventName) { _: String, _: String, _: String -> }
        }
    }

    fun disconnect() {
        _pusher.a()
    }

    fun subscribeChannel(channelName: String): el.a_2 {
        // A name already in the list skips subscribing again and falls back to lookup, so
        // duplicates are never added.
        return (if (channelName !in subscribedChannels) channelName else null)
            ?.let {
                subscribedChannels.add(it)
                _pusher.d(it)
            }
            ?: _pusher.c(channelName)
    }

    fun unsubscribeChannel(channelName: String) {
        (if (channelName in subscribedChannels) channelName else null)
            ?.also {
                subscribedChannels.remove(channelName)
                _pusher.f(it)
            }
    }

    /**
     * Every tracked channel starting with the prefix is unsubscribed and dropped from the list; an
     * empty prefix matches all.
     */
    fun unsubscribeByPrefix(channelPrefix: String) {
        subscribedChannels
            .filter { it.startsWith(channelPrefix) }
            .onEach { _pusher.f(it) }
            .also { subscribedChannels.removeAll(it) }
    }
}
