/*
 * Gson model that wraps one list of polygon point strings.
 */
package com.quaderel.data.rest.model.interactivemaps

import com.google.gson.annotations.SerializedName

data class InteractiveMapPolygonPointsResponse(
    @field:SerializedName("points")
    val points: List<String>,
)
