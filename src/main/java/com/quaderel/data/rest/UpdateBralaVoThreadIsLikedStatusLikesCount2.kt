/*
 * Reads the Int likesCount of a BralaVoThreadLikeResponse through a property reference, failing
 * with ClassCastException for other receiver types.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.bralavo.BralaVoThreadLikeResponse
import kotlin.jvm.internal.PropertyReference1Impl

internal object UpdateBralaVoThreadIsLikedStatusLikesCount2 :
    PropertyReference1Impl(BralaVoThreadLikeResponse::class.java, "likesCount", "getLikesCount()I", 0) {
    override fun get(receiver: Any?): Any = (receiver as BralaVoThreadLikeResponse).likesCount
}
