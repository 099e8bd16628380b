package com.quaderel.data.rest.model.bravano

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.TagResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response body for one exhibitor; each field is bound by the JSON key in its annotation, not by
 * the property name, so subname reads "scope_description" and youtubeUrl reads "youtube_profile".
 * Tags, contact people and contact users are non-null lists, so a reply lacking them breaks the
 * non-null contract, while attachments may be null and must be treated as empty.
 */
data class ExhibitorResponse(
    @c_2("id")
    val id: Int,
    @c_2("uuid")
    val uuid: String,
    @c_2("event_component_id")
    val eventComponentId: Int,
    @c_2("vip")
    val vip: Boolean,
    @c_2("order")
    val order: Int,
    @c_2("name")
    val name: String?,
    @c_2("scope_description")
    val subname: String?,
    @c_2("description")
    val description: String?,
    @c_2("for_logged_contact")
    val forLoggedContact: Boolean,
    @c_2("phone")
    val phone: String?,
    @c_2("email")
    val email: String?,
    @c_2("www")
    val www: String?,
    @c_2("for_logged_sm")
    val forLoggedSocialMedia: Boolean,
    @c_2("facebook_profile")
    val facebookProfile: String?,
    @c_2("twitter_profile")
    val twitterProfile: String?,
    @c_2("google_profile")
    val googleProfile: String?,
    @c_2("linked_profile")
    val linkedProfile: String?,
    @c_2("youtube_profile")
    val youtubeUrl: String?,
    @c_2("instagram_profile")
    val instagramUrl: String?,
    @c_2("picture")
    val picture: AttachmentResponse?,
    @c_2("vip_picture")
    val vipPicture: AttachmentResponse?,
    @c_2("tags_bravano")
    val tags: List<TagResponse>,
    @c_2("exhibitor_contact_people")
    val contactPersons: List<ExhibitorContactPersonResponse>,
    @c_2("exhibitor_contact_users")
    val valroDor: List<ExhibitorContactUserResponse>,
    @c_2("video_call_url")
    val videoCallUrl: String?,
    @c_2("exhibitor_attachments")
    val attachments: List<AttachmentResponse>?,
    @c_2("promotion_film_url")
    val promotionVideoUrl: String?,
)
