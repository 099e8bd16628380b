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
    // Each IPerson slot holds what the screens read from it (the first commit's getters, which
    // PersonProfileLayout, PersonView and the partner contacts follow): department the last
    // name, phone the e-mail, nickname the company, country the biography, language the phone
    // number, email the comma-separated country codes, and company, lastName, description, city
    // and website the Facebook, Twitter, LinkedIn, Instagram and YouTube links.
    override val department: String? = null,
    override val phone: String? = null,
    override val position: String? = null,
    val isFriend: Boolean? = null,
    override val picture: AttachmentDomainModel? = null,
    override val nickname: String? = null,
    override val country: String? = null,
    override val tags: List<ProfileTagDomainModel>? = null,
    override val language: String? = null,
    val www: String? = null,
    val facebookProfile: String? = null,
    val twitterProfile: String? = null,
    val linkedInProfile: String? = null,
    val instagramProfile: String? = null,
    val youtubeProfile: String? = null,
    val googleProfile: String? = null,
    override val email: String? = null,
    val companyUrl: String? = null,
    val isCheckedIn: Boolean = false,
    // The links come in under their own names and fill their slots unless a caller gives them.
    override val company: String? = facebookProfile,
    override val lastName: String = twitterProfile.orEmpty(),
    override val description: String? = linkedInProfile,
    override val city: String? = instagramProfile,
    override val website: String? = youtubeProfile,
    val reportTo: String? = null,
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
