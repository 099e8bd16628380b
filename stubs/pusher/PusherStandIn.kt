/*
 * Stand-in for the Pusher real-time server (ws-eu.pusher.com, reached by pusher-java-client 2.2.5 through
 * app.di.ChannelSubscriber), which can't be had here. A websocket server on 127.0.0.1 (Java-WebSocket 1.5.1)
 * that speaks the part of the Pusher protocol (version 7) the app uses: pusher:connection_established on
 * connect, pusher:subscribe / pusher:unsubscribe of public channels answered with
 * pusher_internal:subscription_succeeded, pusher:ping answered with pusher:pong, and channel events
 * {event, channel, data:"<json text>"} sent to the connections subscribed to the channel.
 *
 * The backend stand-in publishes to it: what changes in its state (a new message, a meeting invitation...)
 * goes through BackendState.publish(channel, event, dataJson), and attach() makes this server the listener.
 *
 *     val backend = BackendStandIn(seed).start()
 *     val pusher = PusherStandIn().start().attach(backend)
 *     System.setProperty(PusherStandIn.URL_PROPERTY, pusher.url)    // ws://127.0.0.1:PORT, read by app.di.RealtimeHost
 *     ...
 *     pusher.awaitSubscribed("user-user-anna")
 *     pusher.stop()
 */
package pusher

import backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** One message sent to the app over a channel, as the stand-in recorded it. */
data class PublishedEvent(val channel: String, val event: String, val data: String, val receivers: Int)

class PusherStandIn {

    private val lock = Object()
    /** The channels each open connection subscribed; guarded by lock. */
    private val subscriptions = HashMap<WebSocket, MutableSet<String>>()
    private val published = ArrayList<PublishedEvent>()
    private var server: Server? = null

    /** ws://127.0.0.1:PORT once started: the address the app's PusherOptions are pointed at. */
    val url: String
        get() = "ws://127.0.0.1:${(server ?: throw IllegalStateException("the Pusher stand-in is not started")).port}"

    /** Starts listening on 127.0.0.1; port 0 lets the system choose a free port. */
    @Synchronized
    fun start(port: Int = 0): PusherStandIn {
        check(server == null) { "the Pusher stand-in is already started" }
        val s = Server(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
        s.isReuseAddr = true
        s.start()
        if (!s.started.await(10, TimeUnit.SECONDS)) throw IllegalStateException("the Pusher stand-in did not start")
        server = s
        return this
    }

    /** Makes this server the receiver of what the backend stand-in's state publishes. */
    fun attach(backend: BackendStandIn): PusherStandIn {
        backend.withState { it.publishListener = { channel, event, data -> publish(channel, event, data) } }
        return this
    }

    @Synchronized
    fun stop() {
        server?.stop(1000)
        server = null
        synchronized(lock) { subscriptions.clear() }
    }

    /** Sends the event to every connection subscribed to the channel; returns how many got it. */
    fun publish(channel: String, event: String, dataJson: String = "{}"): Int {
        val frame = JsonObject().apply {
            addProperty("event", event)
            addProperty("channel", channel)
            addProperty("data", dataJson)
        }.toString()
        val receivers = synchronized(lock) {
            val sockets = subscriptions.filterValues { channel in it }.keys.filter { it.isOpen }
            published.add(PublishedEvent(channel, event, dataJson, sockets.size))
            lock.notifyAll()
            sockets
        }
        receivers.forEach { it.send(frame) }
        return receivers.size
    }

    /** Whether an open connection is subscribed to the channel. */
    fun isSubscribed(channel: String): Boolean = synchronized(lock) {
        subscriptions.any { (socket, channels) -> socket.isOpen && channel in channels }
    }

    /** Waits (up to timeoutMillis) until the app has subscribed to the channel; AssertionError when it doesn't. */
    fun awaitSubscribed(channel: String, timeoutMillis: Long = 5000) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        synchronized(lock) {
            while (!isSubscribed(channel)) {
                val left = deadline - System.currentTimeMillis()
                if (left <= 0) {
                    throw AssertionError("nothing subscribed to $channel; subscribed: ${subscriptions.values.flatten()}")
                }
                lock.wait(left)
            }
        }
    }

    /** The events published so far, oldest first. */
    fun published(): List<PublishedEvent> = synchronized(lock) { ArrayList(published) }

    private fun subscribed(socket: WebSocket, channel: String) {
        synchronized(lock) {
            subscriptions.getOrPut(socket) { LinkedHashSet() }.add(channel)
            lock.notifyAll()
        }
        socket.send(frame("pusher_internal:subscription_succeeded", channel, "{}"))
    }

    private fun frame(event: String, channel: String?, data: String): String = JsonObject().apply {
        addProperty("event", event)
        channel?.let { addProperty("channel", it) }
        addProperty("data", data)
    }.toString()

    private inner class Server(address: InetSocketAddress) : WebSocketServer(address) {
        val started = CountDownLatch(1)

        override fun onStart() {
            started.countDown()
        }

        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
            synchronized(lock) { subscriptions[conn] = LinkedHashSet() }
            val socketId = "${(Math.random() * 100000).toInt()}.${UUID.randomUUID().hashCode() and 0xffffff}"
            val data = JsonObject().apply {
                addProperty("socket_id", socketId)
                addProperty("activity_timeout", 120)
            }.toString()
            conn.send(frame("pusher:connection_established", null, data))
        }

        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
            synchronized(lock) { subscriptions.remove(conn) }
        }

        override fun onMessage(conn: WebSocket, message: String) {
            val json = try {
                JsonParser.parseString(message).asJsonObject
            } catch (e: RuntimeException) {
                conn.send(frame("pusher:error", null, """{"code":null,"message":"Invalid JSON"}"""))
                return
            }
            val event = json.get("event")?.asString ?: return
            // The client sends data as an object; some clients send it as a JSON text.
            val data = json.get("data")?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it }
            val channel = data?.takeIf { it.isJsonObject }?.asJsonObject?.get("channel")?.asString
            when (event) {
                "pusher:subscribe" -> if (channel != null) subscribed(conn, channel)
                "pusher:unsubscribe" -> if (channel != null) synchronized(lock) { subscriptions[conn]?.remove(channel) }
                "pusher:ping" -> conn.send(frame("pusher:pong", null, "{}"))
            }
        }

        override fun onError(conn: WebSocket?, ex: Exception) {
            if (conn == null) started.countDown()
        }
    }

    companion object {
        /** The system property the app reads for the real-time server's address (app.di.RealtimeHost). */
        const val URL_PROPERTY = "events.pusher.url"
    }
}
