package com.quaderel.app.ui.global.search

import com.quaderel.domain.event.model.EventDomainModel

/**
 * The events found by a text search of the events screen, in the order the backend ranked them;
 * the search data source turns them into EventResult rows.
 */
data class SearchResults(val events: List<EventDomainModel>)
