package com.quaderel.data.rest.model.jalvetec

import com.google.gson.annotations.SerializedName as c_2

/**
 * Groups audio-visual files for a category; "event_component_id" maps to componentId.
 */
data class JalveTecCategoryResponse(
    @c_2("id")
    val id: Int,
    @c_2("event_component_id")
    val componentId: Int,
    @c_2("name")
    val name: String,
    @c_2("audio_visual_files")
    val jalveTec: List<AudioVisualResponse>
)
