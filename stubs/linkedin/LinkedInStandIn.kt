/*
 * Stands in for LinkedIn's OAuth 2 server (https://www.linkedin.com/uas/oauth2/, LinkedInAuthApi), which can't be
 * had here: a small HTTP server on 127.0.0.1 that trades an authorization code for an access token
 * (POST accessToken?grant_type=authorization_code&code=...). The authorization page itself runs in the app's
 * WebView at LinkedIn; a test plays the person signing in there with [signIn], which gives the code LinkedIn
 * puts into the redirect to the app. The app is pointed at it with the system property events.linkedin.url
 * (NetworkModule; unset = LinkedIn's own address).
 */
package linkedin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors

class LinkedInStandIn {

    private var server: HttpServer? = null

    /** Authorization codes not yet traded, with the access token each one is traded for. */
    private val codes = HashMap<String, String>()

    /** The access tokens handed out, in order. */
    val issuedTokens = ArrayList<String>()

    val baseUrl: String get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}/uas/oauth2/"

    fun start(port: Int = 0): LinkedInStandIn {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/uas/oauth2/") { exchange -> exchange.use { answer(it) } }
        s.executor = Executors.newSingleThreadExecutor()
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /**
     * A person signs in on LinkedIn's authorization page as the member whose API access token is [accessToken]
     * and grants the app access: returns the one-time authorization code of the redirect.
     */
    @Synchronized
    fun signIn(accessToken: String): String {
        val code = "code-" + UUID.randomUUID()
        codes[code] = accessToken
        return code
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/uas/oauth2/")
        if (exchange.requestMethod != "POST" || path != "accessToken") {
            return reply(exchange, 404, """{"error":"not_found","error_description":"No such endpoint"}""")
        }
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        if (query["grant_type"] != "authorization_code") {
            return reply(exchange, 400, """{"error":"unsupported_grant_type","error_description":"grant_type must be authorization_code"}""")
        }
        val token = synchronized(this) {
            query["code"]?.let { codes.remove(it) }?.also { issuedTokens.add(it) }
        } ?: return reply(exchange, 400, """{"error":"invalid_request","error_description":"Unable to retrieve access token: authorization code not found"}""")
        reply(exchange, 200, """{"access_token":"$token","expires_in":5184000}""")
    }

    private fun reply(exchange: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
