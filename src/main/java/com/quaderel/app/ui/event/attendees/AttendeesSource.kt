/*
 * A Serializable choice of where attendees come from: a whole event with an optional starting
 * filter, or one session within an event.
 */
package com.quaderel.app.ui.event.attendees

import java.io.Serializable

sealed class AttendeesSource(val eventId: Int) : Serializable {
    class Event(
        eventId: Int,
        val initialFilterId: Int?
    ) : AttendeesSource(eventId)

    // componentId is accepted but not kept
    class Session(
        eventId: Int,
        componentId: Int,
        val sessionId: Int
    ) : AttendeesSource(eventId)
}
