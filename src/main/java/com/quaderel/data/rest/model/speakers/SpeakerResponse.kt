/*
 * Holds one speaker as decoded by Gson, including contact details, five social profile links, an
 * optional picture attachment and a list of tags.
 */
package com.quaderel.data.rest.model.speakers

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.TagResponse
import com.google.gson.annotations.SerializedName

/**
 * Several properties are renamed from their JSON keys, such as event_component_id to
 * speakerComponentId and linked_profile to linkedInUrl. Last name, vip, show_public_data, order
 * and the tag list are non-null, while first name and most text fields may be null.
 */
data class SpeakerResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val speakerComponentId: Int,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("vip") val vip: Boolean,
    @SerializedName("position") val position: String?,
    @SerializedName("company") val company: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("show_public_data") val showPublicData: Boolean,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("order") val order: Int,
    @SerializedName("facebook_profile") val facebookUrl: String?,
    @SerializedName("twitter_profile") val twitterUrl: String?,
    @SerializedName("linked_profile") val linkedInUrl: String?,
    @SerializedName("youtube_profile") val youtubeUrl: String?,
    @SerializedName("instagram_profile") val instagramUrl: String?,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("tags_speaker") val tagsSpeaker: List<TagResponse>
)
