package com.quaderel.domain.user

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

import java.io.Serializable

/**
 * A user as the app shows it: the public profile part (names, position, company, picture, tags),
 * the contact details and social profiles filled only where the user shares them, and the flags
 * of the current user's relation to them (friend, checked in). qrCode is empty when the backend
 * sent none. Java serialization also writes
 * picture and tags, so their types must serialize as well.
 */
data class UserDomainModel(
    override val id: String,
    override val firstName: String,
    override val lastName: String,
    override val email: String? = null,
    override val position: String? = null,
    val isFriend: Boolean? = null,
    override val picture: AttachmentDomainModel? = null,
    override val company: String? = null,
    override val description: String? = null,
    override val tags: List<ProfileTagDomainModel>? = null,
    override val phone: String? = null,
    val www: String? = null,
    val facebookProfile: String? = null,
    val twitterProfile: String? = null,
    val linkedInProfile: String? = null,
    val instagramProfile: String? = null,
    val youtubeProfile: String? = null,
    val googleProfile: String? = null,
    override val city: String? = null,
    override val country: String? = null,
    val companyUrl: String? = null,
    val isCheckedIn: Boolean = false,
    override val nickname: String? = null,
    // What lists and names show after the first name: the surname unless a caller gives one (getDepartment()
    // returned lastName), so sections, sorting and "first last" labels work for every user.
    override val department: String? = lastName,
    val reportTo: String? = null,
    override val language: String? = null,
    override val website: String? = null,
    val qrCode: String = "",
    val vip: Boolean = false,
    val showContactDetails: Boolean? = null,
    val whatINeed: String? = null,
    val whatIOffer: String? = null,
    val externalUuid: String? = null
) : IPerson, Serializable {

    override val isVerified: Boolean
        get() = vip

    /**
     * Looser than equals: only id, first name, position, picture and the values behind
     * getDepartment and getNickname are compared. Two records differing only in e-mail, tags,
     * check-in state or other fields count as the same user.
     */
    fun isSameUser(user: UserDomainModel): Boolean {
        return this.id == user.id
                && this.firstName == user.firstName
                && this.department == user.department
                && this.position == user.position
                && this.nickname == user.nickname
                && this.picture == user.picture
    }
}
