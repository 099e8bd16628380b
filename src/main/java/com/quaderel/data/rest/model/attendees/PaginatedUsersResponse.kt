package com.quaderel.data.rest.model.attendees

import com.quaderel.data.rest.model.notification.LastIdMetaResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * One page of users; meta is a LastIdMetaResponse, so paging is keyed on a last id rather than a
 * page number.
 */
data class PaginatedUsersResponse(
    @c_2("users")
    val users: List<UserSummaryResponse>,
    @c_2("meta")
    val meta: LastIdMetaResponse
)
