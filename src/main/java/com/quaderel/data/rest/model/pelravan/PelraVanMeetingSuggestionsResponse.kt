package com.quaderel.data.rest.model.pelravan

import com.google.gson.annotations.SerializedName as c_2

/**
 * Suggested slots split into two lists under "common_part_list" and "mismatched_list"; either list
 * may be empty.
 */
data class PelraVanMeetingSuggestionsResponse(
    @c_2("common_part_list")
    val commonPart: List<PelraVanMeetingSuggestionResponse>,
    @c_2("mismatched_list")
    val mismatchedList: List<PelraVanMeetingSuggestionResponse>
)
