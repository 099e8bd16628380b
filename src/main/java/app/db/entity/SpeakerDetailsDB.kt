/*
 * Room row with a speaker's extended profile: description, country, contact fields, biography,
 * social profile links and tags. It is keyed by speaker_id, so each SpeakerDB id pairs with at
 * most one details row.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.attachment.TagDB as TagDb

/**
 * Room has no built-in column type for a List, so the tags field can only be stored through a type
 * converter registered on the database.
 */
@Entity(tableName = DbMapping.SpeakerDetailsEntity)
data class SpeakerDetailsDB(
    @PrimaryKey
    @ColumnInfo(name = "speaker_id")
    val speakerId: String,
    val description: String?,
    val country: String?,
    @ColumnInfo(name = "show_public_data")
    val showPublicData: Boolean,
    val phone: String?,
    val email: String?,
    val biography: String?,
    @ColumnInfo(name = "phone_number")
    val phoneNumber: String?,
    @ColumnInfo(name = "facebook_profile")
    val facebookProfile: String?,
    @ColumnInfo(name = "linkedIn_profile")
    val linkedInProfile: String?,
    @ColumnInfo(name = "twitter_profile")
    val twitterProfile: String?,
    @ColumnInfo(name = "youtube_profile")
    val youtubeProfile: String?,
    @ColumnInfo(name = "instagram_profile")
    val instagramProfile: String?,
    val tags: List<TagDb>
) {
    // The generated speaker DAO reads the flag through this boolean getter.
    val isShowPublicData: Boolean get() = showPublicData
}
