package com.quaderel.domain.settings.editprofile

import com.quaderel.domain.common.ITag

/**
 * Like the other tag models, but also records which event the tag belongs to.
 */
data class ProfileTagDomainModel(
    override val id: Int,
    override val name: String,
    override val priority: Int,
    override val colorHex: String,
    val eventId: Int,
) : ITag
