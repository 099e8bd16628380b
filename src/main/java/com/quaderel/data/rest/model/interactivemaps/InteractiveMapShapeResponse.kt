package com.quaderel.data.rest.model.interactivemaps

import com.google.gson.annotations.SerializedName as c_2

/**
 * Shape geometry for a location; center, radius, size, angle and polygonPoints are nullable
 * because each applies only to some shape kinds, and coordinates stay strings.
 */
data class InteractiveMapShapeResponse(
    @field:c_2("id")
    val id: Int,
    @field:c_2("interactive_map_location_id")
    val interactiveMapLocationId: Int,
    @field:c_2("color")
    val color: String,
    @field:c_2("thickness")
    val thickness: Int,
    @field:c_2("center")
    val center: ArrayList<String>?,
    @field:c_2("radius")
    val radius: ArrayList<String>?,
    @field:c_2("size")
    val size: ArrayList<String>?,
    @field:c_2("angle")
    val angle: Float?,
    @field:c_2("interactive_map_shape_polygon_points")
    val polygonPoints: List<InteractiveMapPolygonPointsResponse>?,
)
