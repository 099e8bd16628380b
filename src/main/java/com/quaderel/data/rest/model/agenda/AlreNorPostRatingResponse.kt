package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName as c_2

/**
 * Single rating value returned after rating a discussion post.
 */
data class AlreNorPostRatingResponse(
    @c_2("rating") val rating: Int
)
