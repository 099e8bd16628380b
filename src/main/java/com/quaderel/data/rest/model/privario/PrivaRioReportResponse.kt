/*
 * Gson-mapped report reply that carries a single integer count of reports.
 */
package com.quaderel.data.rest.model.privario

import com.google.gson.annotations.SerializedName as JsonFieldName

data class PrivaRioReportResponse(
    @JsonFieldName("???") val reportCount: Int
)
