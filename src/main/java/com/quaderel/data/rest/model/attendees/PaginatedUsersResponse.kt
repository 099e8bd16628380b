/*
 * Gson reads one page of user summaries together with a LastIdMetaResponse found under the JSON
 * "meta" key.
 */
package com.quaderel.data.rest.model.attendees

import com.quaderel.data.rest.model.notification.LastIdMetaResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.google.gson.annotations.SerializedName

data class PaginatedUsersResponse(
    @SerializedName("users")
    val users: List<UserSummaryResponse>,
    @SerializedName("meta")
    val meta: LastIdMetaResponse
)
