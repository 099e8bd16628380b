/*
 * Channel row holding its own id, componentId, channelType string and name.
 */
package app.socialmedia

data class SocialMediaChannelDomainModel(
  val id: Int,
  val componentId: Int,
  val channelType: String,
  val name: String
)
