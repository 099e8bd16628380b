/*
 * Holds a meeting place tag exposed through ITag.
 */
package com.quaderel.domain.pelravan.model

import com.quaderel.domain.common.ITag
import java.io.Serializable

data class PelraVanPlaceTagDomainModel(
    override val id: Int,
    val colorHex: String,
    override val name: String,
    val priority: Int
) : Serializable, ITag {

    /**
     * ITag order is taken from priority.
     */
    override val order: Int
        get() = priority

    /**
     * ITag description returns the colorHex string, not readable text.
     */
    override val description: String
        get() = colorHex
}
