/*
 * Gson reads a friends reply into two user summary lists, each named by its own JSON key.
 */
package com.quaderel.data.rest.model.friends

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

data class PendingInvitationsResponse(
    @field:SerializedName("requested_friends")
    val requestedFriends: List<UserSummaryResponse>,
    @field:SerializedName("pending_friends")
    val pendingFriends: List<UserSummaryResponse>
)
