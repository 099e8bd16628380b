/*
 * Identifies one event component for the channel list and availability use cases.
 */
package app.socialmedia

data class LoadSocialMediaChannelsDomainBody(
  val eventId: Int,
  val componentId: Int
)
