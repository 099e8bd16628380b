package com.quaderel.domain.speakers

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

/**
 * Speaker data shared through IPerson; most contact and profile fields are optional and default to
 * null.
 */
data class SpeakerDomainModel(
    override val id: String,
    val speakerComponentId: Int,
    val uuid: String,
    override val firstName: String,
    override val lastName: String,
    override val position: String?,
    override val company: String?,
    override val avatarAttachment: AttachmentDomainModel?,
    override val vip: Boolean,
    private val description: String? = null,
    override val country: String? = null,
    val showContactDetails: Boolean? = null,
    val order: Int,
    override val email: String? = null,
    override val tags: List<ProfileTagDomainModel>? = null,
    override val biography: String? = null,
    override val phoneNumber: String? = null,
    override val facebookProfile: String? = null,
    override val linkedInProfile: String? = null,
    override val twitterProfile: String? = null,
    override val youtubeProfile: String? = null,
    override val instagramProfile: String? = null
) : IPerson
