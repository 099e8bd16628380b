package app.agenda

import repository.EventSettings

/**
 * The selected event's id read as a property, as the agenda use cases do; null when no event is
 * selected.
 */
val EventSettings.currentEventId: Int?
    get() = getCurrentEventId()
