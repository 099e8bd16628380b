/*
 * Gson binds one attendance record: action_type, agenda_session_id as sessionId, and updated_at
 * kept as unparsed text.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AttendanceResponse(
    @SerializedName("action_type") val actionType: String,
    @SerializedName("agenda_session_id") val sessionId: Int,
    @SerializedName("updated_at") val updatedAt: String
)
