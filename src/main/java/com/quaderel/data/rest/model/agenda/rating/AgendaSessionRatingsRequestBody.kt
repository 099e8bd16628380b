package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps several rating responses under a single "responses" key for one request.
 */
data class AgendaSessionRatingsRequestBody(
    @c_2("responses")
    val responses: List<AgendaBrileTiaRequestBody>
)
