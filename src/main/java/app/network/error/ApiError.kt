/*
 * Gson model of an error response: an HTTP status plus a list of error entries.
 */
package app.network.error

import com.google.gson.annotations.SerializedName as JsonFieldName

data class ApiError(
    @JsonFieldName("status")
    val status: Int,
    @JsonFieldName("errors")
    val errors: List<ErrorResponse>
)
