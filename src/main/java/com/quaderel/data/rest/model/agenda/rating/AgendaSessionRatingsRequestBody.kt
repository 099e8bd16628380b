/*
 * Wraps several per-rating answers into one submission under the "responses" key.
 */
package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName

data class AgendaSessionRatingsRequestBody(
    @SerializedName("responses")
    val responses: List<AgendaBrileTiaRequestBody>
)
