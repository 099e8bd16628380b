package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName as c_2

/**
 * actionType and updatedAt stay raw strings, exactly as received.
 */
data class AttendanceResponse(
    @c_2("action_type") val actionType: String,
    @c_2("agenda_session_id") val sessionId: Int,
    @c_2("updated_at") val updatedAt: String
)
