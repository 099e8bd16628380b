package com.quaderel.data.rest

import com.quaderel.data.rest.model.agenda.AlreNorPostRatingResponse
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to rating, used where a function taking a response and returning its rating
 * is expected.
 */
internal object UpdateAlreNorPostIsLikedStatusRating1 :
    PropertyReference1Impl(AlreNorPostRatingResponse::class.java, "rating", "getRating()I", 0) {
    /**
     * The cast throws ClassCastException if the receiver is not a
     * AlreNorPostRatingResponse; the Int is boxed to Any.
     */
    override fun get(receiver: Any?): Any = (receiver as AlreNorPostRatingResponse).rating
}
