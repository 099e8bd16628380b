/*
 * Gson parses a category, mapping "event_component_id" to componentId and the "audio_visual_files"
 * array to the AudioVisualResponse list in jalveTec.
 */
package com.quaderel.data.rest.model.jalvetec

import com.google.gson.annotations.SerializedName

data class JalveTecCategoryResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val componentId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("audio_visual_files")
    val jalveTec: List<AudioVisualResponse>
)
