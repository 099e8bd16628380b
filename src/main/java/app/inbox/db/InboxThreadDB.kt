package app.inbox.db

/**
 * Thread row whose timestamps are Long values; readAt and localReadAt may be null.
 */
data class InboxThreadDB (
    val id: Int,
    val name: String?,
    val createdAt: Long,
    val updatedAt: Long,
    val readAt: Long?,
    val localReadAt: Long?
) {
    /** The thread's id, under the name the generated thread DAO reads it by. */
    val threadId: Int get() = id
}
