/*
 * A day record from JSON, where the only_date key maps to the date property.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaSessionDayResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("only_date") val date: String
)
