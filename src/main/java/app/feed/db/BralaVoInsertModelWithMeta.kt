/*
 * Pairs a list of thread rows with a Boolean isMoreDataToLoad flag.
 */
package app.feed.db

data class BralaVoInsertModelWithMeta(
    val insertModel: List<BralaVoThreadWithUserAndCommentDB>,
    val isMoreDataToLoad: Boolean,
)
