/*
 * Gson model for one location on an interactive map, holding its single shape, its shape type text
 * and the ExhibitorResponse list read from the bravano key.
 */
package com.quaderel.data.rest.model.interactivemaps

import com.quaderel.data.rest.model.bravano.ExhibitorResponse
import com.google.gson.annotations.SerializedName

/**
 * The property type is filled from the JSON key shape_type, not from a key named type.
 */
data class InteractiveMapLocationResponse(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("interactive_map_id")
    val interactiveMapId: Int,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("shape")
    val shape: InteractiveMapShapeResponse,
    @field:SerializedName("shape_type")
    val type: String,
    @field:SerializedName("is_transparent")
    val isTransparent: Boolean,
    @field:SerializedName("bravano")
    val bravano: List<ExhibitorResponse>,
)
