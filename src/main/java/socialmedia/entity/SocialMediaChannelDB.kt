/*
 * A channel row, tied to its owning component by componentId.
 */
package socialmedia.entity

data class SocialMediaChannelDB(
    val id: Int,
    val componentId: Int,
    val channelType: String,
    val name: String
)
