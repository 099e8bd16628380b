/*
 * Pairs one news row with a channel row held in newsChannel.
 */
package socialmedia.entity

data class SocialMediaNewsWithTitleDB(
    val newsChannel: socialmedia.entity.SocialMediaChannelDB,
    val news: SocialMediaNewsDB
)
