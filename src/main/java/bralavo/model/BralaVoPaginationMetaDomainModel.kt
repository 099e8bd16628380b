/*
 * Paging metadata: whether more items are available, plus an optional minimum timestamp that is
 * null when absent.
 */
package bralavo.model

data class BralaVoPaginationMetaDomainModel(
    val isMore: Boolean,
    val minTimestamp: Long?
)
