/*
 * Part of the backend stand-in (stands in for the app's REST server at https://api.sample-host.example/api/v1/,
 * which can't be had here): the routing layer. A route is an HTTP method plus a path pattern relative to
 * /api/v1/ ("events/{event_id}/components"); its handler computes the reply from the BackendState. Each
 * area of the API registers its routes in its own file (EventRoutes.kt, AccountRoutes.kt, ...).
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import java.net.URLDecoder

/** An error the API answers with: HTTP status and a non-empty list of (code, message) pairs. */
class ApiException(val status: Int, val errors: List<Pair<String, String>>) :
    RuntimeException(errors.joinToString { "${it.first}: ${it.second}" }) {

    constructor(status: Int, code: String, message: String) : this(status, listOf(code to message))

    init {
        require(errors.isNotEmpty()) { "an API error needs at least one error" }
    }

    /** The api.md §2.5 error body: {status, errors:[{code, message}]}. */
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("status", status)
        add("errors", jsonArray(errors.map { (code, message) ->
            JsonObject().apply {
                addProperty("code", code)
                addProperty("message", message)
            }
        }))
    }
}

/** What a handler answers: a status and a JSON body (bodies are bare objects or arrays, no envelope). */
class Reply(val status: Int, val body: JsonElement) {
    companion object {
        fun ok(body: JsonElement) = Reply(200, body)
    }
}

/** An incoming request as the handlers and the request record see it. */
class IncomingRequest(
    val method: String,
    /** Path relative to the base path, without a leading slash, e.g. "events/12/components". */
    val path: String,
    /** The raw (still encoded) query string, or "" when there is none. */
    val rawQuery: String,
    /** Header names are matched without regard to case. */
    val headers: Map<String, List<String>>,
    val body: String
) {
    /** Decoded query parameters; a repeated name keeps its first value. */
    val query: Map<String, String> = parseUrlEncoded(rawQuery)

    /** Decoded form fields when the body is application/x-www-form-urlencoded, else empty. */
    val form: Map<String, String> =
        if (header("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parseUrlEncoded(body)
        else emptyMap()

    fun header(name: String): String? = headers[name]?.firstOrNull()

    companion object {
        fun parseUrlEncoded(text: String): Map<String, String> {
            val result = LinkedHashMap<String, String>()
            if (text.isEmpty()) return result
            for (pair in text.split('&')) {
                if (pair.isEmpty()) continue
                val eq = pair.indexOf('=')
                val name = URLDecoder.decode(if (eq < 0) pair else pair.substring(0, eq), "UTF-8")
                val value = if (eq < 0) "" else URLDecoder.decode(pair.substring(eq + 1), "UTF-8")
                if (!result.containsKey(name)) result[name] = value
            }
            return result
        }
    }
}

/**
 * One call being answered: the request, the values the path pattern captured, and the state. The helpers
 * read parameters and the signed-in user, throwing ApiException for what the API rejects.
 */
class Call(val request: IncomingRequest, val pathParams: Map<String, String>, val state: BackendState) {

    fun pathInt(name: String): Int = pathParams[name]?.toIntOrNull()
        ?: throw ApiException(404, "not_found", "No resource at ${request.path}")

    fun query(name: String): String? = request.query[name]

    fun queryInt(name: String): Int? {
        val raw = request.query[name] ?: return null
        if (raw.isEmpty()) return null
        return raw.toIntOrNull() ?: throw ApiException(422, "validation.not_a_number", "Query parameter $name must be a whole number")
    }

    fun queryDouble(name: String): Double? {
        val raw = request.query[name] ?: return null
        if (raw.isEmpty()) return null
        return raw.toDoubleOrNull() ?: throw ApiException(422, "validation.not_a_number", "Query parameter $name must be a number")
    }

    fun requireQuery(name: String): String = request.query[name]?.takeIf { it.isNotEmpty() }
        ?: throw ApiException(422, "validation.required", "Query parameter $name is required")

    /** A form field, or null; also read from the query string, where Retrofit puts nothing but curl may. */
    fun field(name: String): String? = request.form[name] ?: request.query[name]

    fun requireField(name: String): String = field(name)?.takeIf { it.isNotBlank() }
        ?: throw ApiException(422, "validation.required", "Field $name is required")

    /** The JSON body as an object; 422 when it is missing or is not a JSON object. */
    fun jsonBody(): JsonObject {
        val element = try {
            JsonParser.parseString(request.body)
        } catch (e: JsonSyntaxException) {
            throw ApiException(422, "validation.invalid_json", "The request body is not valid JSON")
        }
        if (element == null || !element.isJsonObject) {
            throw ApiException(422, "validation.invalid_json", "The request body must be a JSON object")
        }
        return element.asJsonObject
    }

    /** A list of whole numbers from the JSON body, e.g. event_ids; 422 when absent or malformed. */
    fun jsonIntList(body: JsonObject, name: String): List<Int> {
        val element = body.get(name)
        if (element == null || !element.isJsonArray) {
            throw ApiException(422, "validation.required", "Field $name must be a list of ids")
        }
        return element.asJsonArray.map {
            if (it.isJsonPrimitive && it.asJsonPrimitive.isNumber) it.asInt
            else throw ApiException(422, "validation.not_a_number", "Field $name must hold whole numbers")
        }
    }

    /** The session of the Token header, or null when there is no header or it names no live session. */
    fun sessionOrNull(): Session? {
        val token = request.header("Token")?.takeIf { it.isNotEmpty() } ?: return null
        return state.liveSession(token)
    }

    /** The signed-in user, or null for an anonymous caller (an unknown token counts as anonymous). */
    fun userOrNull(): User? = sessionOrNull()?.let { state.users[it.userId] }

    /** The live session of the Token header; 401 when the caller is not signed in. */
    fun requireSession(): Session {
        val token = request.header("Token")?.takeIf { it.isNotEmpty() }
            ?: throw ApiException(401, "unauthorized", "You need to sign in first")
        val session = state.sessions[token]
            ?: throw ApiException(401, "unauthorized", "Your session is not valid, sign in again")
        if (state.isExpired(session)) {
            throw ApiException(401, "token_expired", "Your session has expired, sign in again")
        }
        return session
    }

    fun requireUser(): User = state.users[requireSession().userId]
        ?: throw ApiException(401, "unauthorized", "Your account no longer exists")
}

fun interface Handler {
    fun handle(call: Call): Reply
}

/**
 * Routes requests by method and path pattern. A pattern segment in braces captures one path segment; where
 * several patterns match a path, literal segments win over captures, from the left ("events/join" over
 * "events/{event_id}").
 */
class Router {

    private class Route(val method: String, val segments: List<String>, val handler: Handler) {
        fun match(path: List<String>): Map<String, String>? {
            if (path.size != segments.size) return null
            val params = LinkedHashMap<String, String>()
            for (i in segments.indices) {
                val pattern = segments[i]
                if (pattern.startsWith("{") && pattern.endsWith("}")) {
                    if (path[i].isEmpty()) return null
                    params[pattern.substring(1, pattern.length - 1)] = path[i]
                } else if (pattern != path[i]) {
                    return null
                }
            }
            return params
        }

        /** Literal segments from the left, as a comparable string: 'L' literal (sorts above) 'C' capture. */
        val specificity: String = segments.joinToString("") { if (it.startsWith("{")) "C" else "L" }
    }

    private val routes = ArrayList<Route>()

    fun route(method: String, pattern: String, handler: Handler) {
        val segments = pattern.trim('/').split('/')
        require(routes.none { it.method == method && it.segments == segments }) { "$method $pattern is routed twice" }
        routes.add(Route(method.uppercase(), segments, handler))
    }

    fun get(pattern: String, handler: Handler) = route("GET", pattern, handler)
    fun post(pattern: String, handler: Handler) = route("POST", pattern, handler)
    fun put(pattern: String, handler: Handler) = route("PUT", pattern, handler)
    fun patch(pattern: String, handler: Handler) = route("PATCH", pattern, handler)
    fun delete(pattern: String, handler: Handler) = route("DELETE", pattern, handler)

    /** Every routed "METHOD pattern", for the README and for checks. */
    fun describe(): List<String> = routes.map { "${it.method} ${it.segments.joinToString("/")}" }

    /** Answers the request; an ApiException from the handler becomes its error reply. */
    fun dispatch(request: IncomingRequest, state: BackendState): Reply {
        val path = request.path.trim('/').split('/').map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        val matching = routes.mapNotNull { route -> route.match(path)?.let { route to it } }
        if (matching.isEmpty()) {
            return errorReply(ApiException(404, "not_found", "No resource at ${request.path}"))
        }
        val forMethod = matching.filter { it.first.method == request.method }
            .maxByOrNull { it.first.specificity }
            ?: return errorReply(ApiException(405, "method_not_allowed", "${request.method} is not allowed on ${request.path}"))
        return try {
            forMethod.first.handler.handle(Call(request, forMethod.second, state))
        } catch (e: ApiException) {
            errorReply(e)
        }
    }

    private fun errorReply(e: ApiException) = Reply(e.status, e.toJson())
}
