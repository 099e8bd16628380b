package app.network.error

import com.google.gson.annotations.SerializedName
import resterror.RestErrorDomainModel

/**
 * One entry of an error body's "errors" array, e.g. {"code":"sign_in.no_gdpr","message":"…"}.
 */
data class ErrorResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
) {
    fun toError(): RestErrorDomainModel = RestErrorDomainModel(code, message)
}
