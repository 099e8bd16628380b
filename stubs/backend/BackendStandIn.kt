/*
 * The backend stand-in: stands in for the app's REST server (https://api.sample-host.example/api/v1/, the
 * QuadeRelApi and TokenApi endpoints of notes/api.md), which can't be had here. A small HTTP server on
 * 127.0.0.1 under the same base path /api/v1/ (TokenInterceptor recognises /api/v1/tokens), whose state is
 * held in memory and filled from a seed file (seed.json in this folder, or the one a test gives). Every
 * answer is computed from that state, and writes change what later reads return. It records each request it
 * receives, so tests can check what the app sent.
 *
 *     val backend = BackendStandIn(seedJson).start()
 *     System.setProperty("events.api.url", backend.baseUrl)   // http://127.0.0.1:PORT/api/v1/
 *     ...
 *     backend.requests("POST", "events/join").single().body
 *     backend.stop()
 *
 * The areas of the API are registered by the register*Routes functions listed in AREAS; a later area adds a
 * file with its own function and one entry there.
 */
package backend

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** One request the stand-in received, and the status it answered with. */
data class RecordedRequest(
    val method: String,
    /** Relative to the base path, without a leading slash: "events/join", "events/3/components". */
    val path: String,
    /** Decoded query parameters (first value of each name). */
    val query: Map<String, String>,
    /** The raw query string ("" when none). */
    val rawQuery: String,
    /** Header values by name; names are matched without regard to case. */
    val headers: Map<String, List<String>>,
    /** The body as text ("" when none). */
    val body: String,
    /** The decoded fields of a form-urlencoded body, else empty. */
    val form: Map<String, String>,
    val status: Int,
    val responseBody: String
) {
    fun header(name: String): String? = headers[name]?.firstOrNull()

    fun matches(method: String, path: String): Boolean =
        this.method == method.uppercase() && this.path == path.trim('/')
}

class BackendStandIn(seedJson: String) {

    /** The server's data; read it through withState, which holds the lock the handlers run under. */
    private val state = BackendState(seedJson)

    private val router = Router().also { router -> AREAS.forEach { register -> register(router) } }

    /** Guarded by recordLock. */
    private val recorded = ArrayList<RecordedRequest>()
    private val recordLock = ReentrantLock()

    /** "METHOD path" of the requests left unanswered while they are in here, as on a slow network: "GET current_user". */
    val held: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** http://127.0.0.1:PORT/api/v1/ once started. */
    val baseUrl: String
        get() = "http://127.0.0.1:${port}$BASE_PATH"

    val port: Int
        get() = (server ?: throw IllegalStateException("the backend stand-in is not started")).address.port

    /** Starts listening on 127.0.0.1; port 0 lets the system choose a free port. */
    @Synchronized
    fun start(port: Int = 0): BackendStandIn {
        check(server == null) { "the backend stand-in is already started" }
        val threads = AtomicInteger()
        val pool = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "backend-stand-in-${threads.incrementAndGet()}").apply { isDaemon = true }
        }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> answer(exchange) }
        http.executor = pool
        http.start()
        server = http
        executor = pool
        return this
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** Every request received so far, oldest first. */
    fun requests(): List<RecordedRequest> = recordLock.withLock { ArrayList(recorded) }

    /** The requests received with this method and relative path (e.g. "POST", "events/join"). */
    fun requests(method: String, path: String): List<RecordedRequest> =
        requests().filter { it.matches(method, path) }

    fun clearRequests() = recordLock.withLock { recorded.clear() }

    /** Runs block on the state under the lock the handlers use (for checks and for seeding more data). */
    fun <T> withState(block: (BackendState) -> T): T = synchronized(state) { block(state) }

    /** "METHOD pattern" of every endpoint answered. */
    fun endpoints(): List<String> = router.describe()

    private fun answer(exchange: HttpExchange) {
        try {
            val uri = exchange.requestURI
            val rawPath = uri.rawPath ?: "/"
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val headers = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER)
            exchange.requestHeaders.forEach { (name, values) -> headers[name] = values.toList() }
            val relative = if (rawPath.startsWith(BASE_PATH)) rawPath.substring(BASE_PATH.length) else null
            val request = IncomingRequest(
                exchange.requestMethod.uppercase(), (relative ?: rawPath).trim('/'), uri.rawQuery ?: "", headers, body
            )
            val reply = if (relative == null) {
                Reply(404, ApiException(404, "not_found", "The API lives under $BASE_PATH").toJson())
            } else {
                while ("${request.method} ${request.path}" in held) Thread.sleep(10)
                try {
                    synchronized(state) { router.dispatch(request, state) }
                } catch (e: RuntimeException) {
                    // A fault of the stand-in itself: answered the way the real server answers its faults.
                    e.printStackTrace()
                    Reply(500, ApiException(500, "server_error", e.toString()).toJson())
                }
            }
            val text = gson.toJson(reply.body)
            val record = RecordedRequest(
                request.method, request.path, request.query, request.rawQuery, headers, body, request.form,
                reply.status, text
            )
            recordLock.withLock { recorded.add(record) }
            val bytes = text.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        } finally {
            exchange.close()
        }
    }

    companion object {
        const val BASE_PATH = "/api/v1/"

        /** The areas of the API; each registers its routes. */
        val AREAS: List<(Router) -> Unit> = listOf(
            ::registerEventRoutes,
            ::registerAccountRoutes,
            ::registerAgendaRoutes,
            ::registerPeopleRoutes,
            ::registerFeedRoutes,
            ::registerContentRoutes,
            ::registerEngagementRoutes,
            ::registerMeetingRoutes
        )
    }
}
