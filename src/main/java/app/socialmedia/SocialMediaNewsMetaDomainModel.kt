/*
 * Paging meta for news: lastNewsTimestamp may be null, but hasMoreItems may not.
 */
package app.socialmedia

data class SocialMediaNewsMetaDomainModel(
  val lastNewsTimestamp: Long?,
  val hasMoreItems: Boolean
)
