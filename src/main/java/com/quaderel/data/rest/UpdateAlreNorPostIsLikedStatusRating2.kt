/*
 * Reads the Int rating of an AlreNorPostRatingResponse through a property reference; any other
 * receiver type fails the cast.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.agenda.AlreNorPostRatingResponse
import kotlin.jvm.internal.PropertyReference1Impl

internal object UpdateAlreNorPostIsLikedStatusRating2 :
    PropertyReference1Impl(AlreNorPostRatingResponse::class.java, "rating", "getRating()I", 0) {
    override fun get(receiver: Any?): Any = (receiver as AlreNorPostRatingResponse).rating
}
