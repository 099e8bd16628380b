package com.quaderel.data.rest.model.speakers

import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.TagResponse
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only lastName is a non-nullable String among the name fields, while firstName may be null.
 * Contact and social profile fields are all nullable. The list of tags is declared non-nullable
 * and is read from "tags_speaker".
 */
data class SpeakerResponse(
    @c_2("id") val id: Int,
    @c_2("event_component_id") val speakerComponentId: Int,
    @c_2("uuid") val uuid: String,
    @c_2("first_name") val firstName: String?,
    @c_2("last_name") val lastName: String,
    @c_2("vip") val vip: Boolean,
    @c_2("position") val position: String?,
    @c_2("company") val company: String?,
    @c_2("description") val description: String?,
    @c_2("country") val country: String?,
    @c_2("show_public_data") val showPublicData: Boolean,
    @c_2("phone") val phone: String?,
    @c_2("email") val email: String?,
    @c_2("order") val order: Int,
    @c_2("facebook_profile") val facebookUrl: String?,
    @c_2("twitter_profile") val twitterUrl: String?,
    @c_2("linked_profile") val linkedInUrl: String?,
    @c_2("youtube_profile") val youtubeUrl: String?,
    @c_2("instagram_profile") val instagramUrl: String?,
    @c_2("picture") val picture: AttachmentResponse?,
    @c_2("tags_speaker") val tagsSpeaker: List<TagResponse>
)
