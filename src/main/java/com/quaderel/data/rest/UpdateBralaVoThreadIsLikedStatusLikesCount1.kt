package com.quaderel.data.rest

import com.quaderel.data.rest.model.bralavo.BralaVoThreadLikeResponse
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to likesCount, used where a function taking a response and returning its like
 * count is expected.
 */
internal object UpdateBralaVoThreadIsLikedStatusLikesCount1 :
    PropertyReference1Impl(BralaVoThreadLikeResponse::class.java, "likesCount", "getLikesCount()I", 0) {
    /**
     * The cast throws ClassCastException if the receiver is not a BralaVoThreadLikeResponse; the
     * Int is boxed to Any.
     */
    override fun get(receiver: Any?): Any = (receiver as BralaVoThreadLikeResponse).likesCount
}
