/*
 * Gson model for the outline of one map location, linked back by interactiveMapLocationId, with a
 * color string and an integer thickness.
 */
package com.quaderel.data.rest.model.interactivemaps

import com.google.gson.annotations.SerializedName

/**
 * The geometry fields are nullable and stay null when the JSON has no such key; center, radius and
 * size come as string lists.
 */
data class InteractiveMapShapeResponse(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("interactive_map_location_id")
    val interactiveMapLocationId: Int,
    @field:SerializedName("color")
    val color: String,
    @field:SerializedName("thickness")
    val thickness: Int,
    @field:SerializedName("center")
    val center: ArrayList<String>?,
    @field:SerializedName("radius")
    val radius: ArrayList<String>?,
    @field:SerializedName("size")
    val size: ArrayList<String>?,
    @field:SerializedName("angle")
    val angle: Float?,
    @field:SerializedName("interactive_map_shape_polygon_points")
    val polygonPoints: List<InteractiveMapPolygonPointsResponse>?,
)
