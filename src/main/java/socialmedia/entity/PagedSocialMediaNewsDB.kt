/*
 * Holds one page of news rows and whether another page follows.
 */
package socialmedia.entity

data class PagedSocialMediaNewsDB constructor(
    val news: List<SocialMediaNewsDB>,
    val hasMoreItems: Boolean
)
