/*
 * Adds fixed device, app, language and client headers to every outgoing OkHttp request. It also
 * attaches a stored access code when the path names an event and the request has no access code
 * yet.
 */
package app.network.interceptor

import com.quaderel.data.rest.model.AppIdRestModel
import com.quaderel.data.rest.model.DeviceIdRestModel
import okhttp3.Interceptor
import okhttp3.Response
import repository.EventSettings
import java.util.Locale

class HeaderInterceptor(
    private val _storageRepository: EventSettings,
    private val _deviceId: DeviceIdRestModel,
    private val _appId: AppIdRestModel
) : Interceptor {

    // Returns the path segment that follows "events" as an id, if it is a number
    private fun extractEventId(url: String): Int? {
        val paths = url.split("/")

        if (paths.size > 1) {
            paths.size.let { size ->
                var i = 0
                // Stops one short of the end, so paths[i] after the increment is always in range.
                // The first "events" segment decides the result: a non-numeric segment after it
                // returns null instead of searching further. Example: "/api/events/42/x" splits
                // into ["", "api", "events", "42", "x"] and returns 42.
                while (i < size - 1) {
                    if (paths[i++] == "events") return paths[i].toIntOrNull()
                }
            }
        }

        return null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header("DeviceId", _deviceId.value)
            .header("AppId", _appId.value)
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
            .header("User-Agent", "Android/release")
            .method(request.method, request.body)

        // The check covers the whole URL, query included, so any request whose URL contains
        // "attachments" keeps its own Accept header.
        if (!request.url.toString().contains("attachments")) {
            builder.header("Accept", "application/json")
        }

        // An AccessCode already on the request is kept. Only the encoded path is searched for the
        // event id; the query string is not.
        if (request.header("AccessCode") == null) {
            extractEventId(request.url.encodedPath)?.let { eventId ->
                val accessCode = _storageRepository.getAccessCode(eventId)
                if (accessCode != null) {
                    builder.header("AccessCode", accessCode)
                }
            }
        }

        return chain.proceed(builder.build())
    }
}
