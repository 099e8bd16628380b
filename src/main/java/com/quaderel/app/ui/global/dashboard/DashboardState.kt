/*
 * A closed set of states that the dashboard view model posts to its live events: Idle after
 * loading ends, the loaded lists, the user's events, and a request to join one event.
 */
package com.quaderel.app.ui.global.dashboard

import com.quaderel.domain.event.model.EventDomainModel
import events.EventList
import events.PaginatedEventList

sealed class DashboardState {

  object Idle : DashboardState()

  data class EventsNearYouLoaded(val eventsNearYou: PaginatedEventList) : DashboardState()
  data class PaginatedEventListLoaded(
    val paginatedEventLists: List<PaginatedEventList>,
  ) : DashboardState()
  /**
   * Holds the raw lists from initialization. The view model turns them into
   * PaginatedEventListLoaded before posting.
   */
  data class EventListLoaded(
    val eventsLists: List<EventList>,
  ) : DashboardState()

  data class MyEventsLoaded(
    val myEvents: List<EventDomainModel>,
  ) : DashboardState()

  data class StartJoinEvent(val event: EventDomainModel) : DashboardState()
}
