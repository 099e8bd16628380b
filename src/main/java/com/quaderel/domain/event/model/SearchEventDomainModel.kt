package com.quaderel.domain.event.model

/**
 * Result of a text search for events (GET events search): every matching event in the server's
 * order. The search is not paged, so all results come at once.
 */
data class SearchEventDomainModel(
    val events: List<EventDomainModel>
)
