/*
 * Names the row kinds that choose adapter setup and see-all config.
 */
package com.quaderel.app.ui.widget.eventlist

enum class EventListType {
    PAGINATED_EVENTS,
    MY_EVENTS,
    EVENTS_NEAR_YOU
}
