/*
 * Gson unwraps the attendances key into a list of AttendanceResponse records.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AttendancesResponse(
    @SerializedName("attendances") val attendances: List<AttendanceResponse>
)
