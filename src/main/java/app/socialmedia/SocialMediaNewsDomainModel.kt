/*
 * One news item: remoteUrl and image may be null, while every other field is non-null, with
 * createdAt held as a Long.
 */
package app.socialmedia

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.socialmedia.SocialMediaNewsType

data class SocialMediaNewsDomainModel(
  val id: Int,
  val title: String,
  val message: String,
  val uuid: String,
  val type: SocialMediaNewsType,
  val createdAt: Long,
  val remoteUrl: String?,
  val channelId: Int,
  val image: AttachmentDomainModel?
)
