package com.quaderel.domain.privario

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.user.UserDomainModel

/**
 * One photo of the photo booth (PrivaRio) wall, with the user who posted it.
 * uuid is the poster's user id; createdAt is the upload time in epoch millis; isLiked and
 * isReported are the current user's own like and report on the photo.
 */
data class PrivaRioDomainModel(
    val id: Int,
    val uuid: String,
    val createdAt: Long,
    val isLiked: Boolean,
    val isReported: Boolean,
    val image: AttachmentDomainModel,
    val user: UserDomainModel
)
