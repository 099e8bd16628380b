/*
 * Holds one comment row with its thread, author, timestamps and whether it was fetched remotely.
 */
package app.feed.db

data class BralaVoCommentDB(
    val id: Int,
    val message: String,
    val uuid: String,
    val threadId: Int,
    val userId: String,

    val createdAtTimeStamp: Long,
    val updatedAtTimestamp: Long,

    val isFetchedFromRemote: Boolean,
)
