package com.quaderel.app.ui.global.dashboard.seeall

import events.PaginatedEventList

/**
 * The paged list a "see all events" screen shows: the events near the user's location, or the
 * events of one dashboard list.
 */
sealed class SeeAllSection {
    abstract val paginatedEventList: PaginatedEventList

    data class Nearby(override val paginatedEventList: PaginatedEventList) : SeeAllSection()

    data class EventList(override val paginatedEventList: PaginatedEventList) : SeeAllSection()
}
