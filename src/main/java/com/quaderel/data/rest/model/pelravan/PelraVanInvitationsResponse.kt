/*
 * Gson parses the invitation payload into two lists of PelraVanMeetingResponse, keyed ingoing and
 * outgoing.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName as JsonFieldName

data class PelraVanInvitationsResponse(
    @field:JsonFieldName("ingoing")
    val ingoing: List<PelraVanMeetingResponse>,
    @field:JsonFieldName("outgoing")
    val outgoing: List<PelraVanMeetingResponse>
)
