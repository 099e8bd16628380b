package com.quaderel.data.rest.model.interactivemaps

import com.google.gson.annotations.SerializedName as c_2

/**
 * One polygon entry; each point arrives as a string, not parsed numbers.
 */
data class InteractiveMapPolygonPointsResponse(
    @field:c_2("points")
    val points: List<String>,
)
