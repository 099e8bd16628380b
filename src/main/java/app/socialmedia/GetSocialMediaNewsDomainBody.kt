/*
 * Request for the news meta of one event component; timestamp may be null.
 */
package app.socialmedia

data class GetSocialMediaNewsDomainBody(
  val eventId: Int,
  val componentId: Int,
  val timestamp: Long?
)
