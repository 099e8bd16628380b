package com.quaderel.domain.settings.editprofile

import com.quaderel.domain.common.ITag

/**
 * Like the other tag models, but also records which event the tag belongs to.
 */
data class ProfileTagDomainModel(
    override val id: Int,
    override val name: String,
    val priority: Int,
    val colorHex: String,
    val eventId: Int,
) : ITag {

    override val order: Int
        get() = priority

    // ITag exposes the tag's colour as its description.
    override val description: String
        get() = colorHex
}
