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
)
