package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wrapper matching the top-level attendances key of the payload.
 */
data class AttendancesResponse(
    @c_2("attendances") val attendances: List<AttendanceResponse>
)
