/*
 * Defines a Serializable person profile in which only id, firstName, lastName and isVerified are
 * non-null, so code that reads any other contact, work or profile field has to handle null.
 */
package com.quaderel.domain.common

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import java.io.Serializable

interface IPerson : Serializable {

    val id: String
    val nickname: String?
    val firstName: String
    val lastName: String
    val company: String?
    val position: String?
    val department: String?
    val country: String?
    val city: String?
    val email: String?
    val website: String?
    val language: String?

    val picture: AttachmentDomainModel?
    val tags: List<ProfileTagDomainModel>?

    val description: String?
    val isVerified: Boolean

    val phone: String?

}
