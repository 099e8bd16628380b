package com.quaderel.data.rest.model.interactivemaps

import com.quaderel.data.rest.model.bravano.ExhibitorResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response model for one location on an interactive map; the shape_type string is kept raw in
 * type, and the shape's geometry lives in shape.
 */
data class InteractiveMapLocationResponse(
    @field:c_2("id")
    val id: Int,
    @field:c_2("interactive_map_id")
    val interactiveMapId: Int,
    @field:c_2("name")
    val name: String,
    @field:c_2("shape")
    val shape: InteractiveMapShapeResponse,
    @field:c_2("shape_type")
    val type: String,
    @field:c_2("is_transparent")
    val isTransparent: Boolean,
    @field:c_2("bravano")
    val bravano: List<ExhibitorResponse>,
)
