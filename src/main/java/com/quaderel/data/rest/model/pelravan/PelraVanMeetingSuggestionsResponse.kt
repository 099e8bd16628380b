/*
 * Wraps two lists of suggested slots from one response, read from the JSON keys common_part_list
 * and mismatched_list.
 */
package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName

data class PelraVanMeetingSuggestionsResponse(
    @SerializedName("common_part_list")
    val commonPart: List<PelraVanMeetingSuggestionResponse>,
    @SerializedName("mismatched_list")
    val mismatchedList: List<PelraVanMeetingSuggestionResponse>
)
