package inbox

/**
 * One page of inbox threads as the paging sees it: the id of the last thread of the page (the
 * cursor for the next page, null for an empty page) and whether more threads follow.
 */
data class InboxThreads(
    val lastThreadId: Int?,
    val hasMoreThreads: Boolean
) {
    fun lastThreadId(): Int? = lastThreadId

    fun hasMoreThreads(): Boolean = hasMoreThreads
}

/** The data layer's name for the same page model. */
typealias InboxThreadsPageDomainModel = InboxThreads
