/*
 * Gson reads the JSON key rating into the non-null Int rating.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AlreNorPostRatingResponse(
    @SerializedName("rating") val rating: Int
)
