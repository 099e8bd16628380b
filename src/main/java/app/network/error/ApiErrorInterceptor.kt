/*
 * Turns failed HTTP responses into typed RestApiException values inside an OkHttp interceptor.
 * intercept passes the request on and returns a successful response untouched. For a non-2xx
 * response it takes the event id from the request path. parseErrorBody then reads the whole body
 * as text, parses it with Gson into ApiError and maps its entries to RestErrorDomainModel.
 * buildException picks the exception from the HTTP status and, for 403, from the first entry's
 * code. Exceptions raised inside intercept end in the catch block, which chooses between two
 * exceptions by the ConnectionChecker state.
 */
package app.network.error

import com.google.gson.GsonBuilder
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.domain.exceptions.RestApiException
import connectivity.ConnectionChecker
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import resterror.RestErrorDomainModel

class ApiErrorInterceptor(
    private val connectionChecker: ConnectionChecker
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            if (!response.isSuccessful) {
                // The event id is the path segment that follows "events", if any.
                val segments = chain.request().url.encodedPath.split("/")
                // The last index is left out so segments[n] stays in range. For example,
                // "/api/events/42/venues" splits into ["", "api", "events", "42", "venues"], i
                // runs 0 to 3, matches at 2 and yields 42. If "events" is the last segment, or the
                // next one isn't a number, eventId stays null.
                val segmentsSize = segments.size - 1
                var eventId: Int? = null
                if (segmentsSize > 0) {
                    var i = 0
                    do {
                        val n = i + 1
                        if (segments[i] == "events") {
                            eventId = segments[n].toIntOrNull()
                            break
                        }
                        i = n
                    } while (i < segmentsSize)
                }
                throw parseErrorBody(response.code, response.body, eventId)
            }
            return response
        } catch (e: Exception) {
            // Every exception here becomes one of these two, depending on the connection state:
            // with a connection the server is the one that can't be reached.
            if (!connectionChecker.isConnected()) {
                throw RestApiException.NoInternetException
            } else {
                throw RestApiException.ServerUnavailableException
            }
        }
    }

    private fun parseErrorBody(
        code: Int,
        responseBody: ResponseBody?,
        eventId: Int?
    ): Throwable {
        if (responseBody != null) {
            val source = responseBody.source()
            // Asks for the whole body to be buffered, then reads a clone of the buffer so the
            // body's own bytes are not consumed.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            // UTF-8 unless the Content-Type header names another charset.
            var charset: Charset = Charsets.UTF_8
            val type = responseBody.contentType()
            if (type != null) {
                charset = type.charset(charset)!!
            }
            val textResponseBody = buffer.clone().readString(charset)
            // An empty or null body gives an IllegalStateException instead of a RestApiException.
            return if (textResponseBody.isNotEmpty()) {
                val response = GsonBuilder().create()
                    .fromJson(textResponseBody, ApiError::class.java)

                val restErrorDomainModels = with(RestModelMapper) { response.errors.map { it.toError() } }

                buildException(code, eventId, restErrorDomainModels)
            } else {
                IllegalStateException("Error message is empty")
            }
        }
        return IllegalStateException("Response body is null")
    }

    private fun buildException(
        code: Int,
        eventId: Int?,
        errorList: List<RestErrorDomainModel>
    ): Throwable {
        // 401 and 403 read errorList.first(), which throws on an empty list. Statuses not listed,
        // such as 400 or 502, become RequestException.
        return when (code) {
            500 -> {
                RestApiException.ServerUnavailableException
            }

            401 -> {
                RestApiException.NotAuthenticatedException(
                    message = errorList.first().message
                )
            }

            403 -> {
                when (errorList.first().code) {
                    "user_access.you_dont_have_access_for_component" -> {
                        RestApiException.NotFoundException(errorList)
                    }

                    "user_access.access_code_missing", "user_access.access_code_invalid" -> {
                        RestApiException.AccessCodeInvalid(eventId = eventId)
                    }

                    "not_authorized_with_whitelist" -> {
                        RestApiException.WhiteListException(errorList)
                    }

                    else -> {
                        RestApiException.NotAuthorizedException(errorList)
                    }
                }
            }

            404 -> {
                RestApiException.NotFoundException(errorList)
            }

            else -> {
                RestApiException.RequestException(errorList)
            }
        }
    }
}
