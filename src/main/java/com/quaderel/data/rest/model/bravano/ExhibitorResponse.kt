/*
 * Holds one exhibitor record read from JSON by Gson, with each @SerializedName key mapped onto a
 * Kotlin property. Some properties take different names from their keys: scope_description becomes
 * subname, youtube_profile becomes youtubeUrl, and exhibitor_contact_users becomes valroDor.
 * Nested pictures, tags, contact people and contact users are parsed into their own response
 * types.
 */
package com.quaderel.data.rest.model.bravano

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.TagResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson creates this class without running its constructor, because it has no no-arg constructor,
 * so Kotlin's null checks are skipped. If a key is missing, an Int stays 0, a Boolean stays false,
 * and even a non-null String or List such as uuid or tags can hold null.
 */
data class ExhibitorResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("event_component_id")
    val eventComponentId: Int,
    @SerializedName("vip")
    val vip: Boolean,
    @SerializedName("order")
    val order: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("scope_description")
    val subname: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("for_logged_contact")
    val forLoggedContact: Boolean,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("www")
    val www: String?,
    @SerializedName("for_logged_sm")
    val forLoggedSocialMedia: Boolean,
    @SerializedName("facebook_profile")
    val facebookProfile: String?,
    @SerializedName("twitter_profile")
    val twitterProfile: String?,
    @SerializedName("google_profile")
    val googleProfile: String?,
    @SerializedName("linked_profile")
    val linkedProfile: String?,
    @SerializedName("youtube_profile")
    val youtubeUrl: String?,
    @SerializedName("instagram_profile")
    val instagramUrl: String?,
    @SerializedName("picture")
    val picture: AttachmentResponse?,
    @SerializedName("vip_picture")
    val vipPicture: AttachmentResponse?,
    @SerializedName("tags_bravano")
    val tags: List<TagResponse>,
    @SerializedName("exhibitor_contact_people")
    val contactPersons: List<ExhibitorContactPersonResponse>,
    @SerializedName("exhibitor_contact_users")
    val valroDor: List<ExhibitorContactUserResponse>,
    @SerializedName("video_call_url")
    val videoCallUrl: String?,
    @SerializedName("exhibitor_attachments")
    val attachments: List<AttachmentResponse>?,
    @SerializedName("promotion_film_url")
    val promotionVideoUrl: String?,
)
