package com.quaderel.app.ui.event.agenda.session

import androidx.navigation.NavDirections

/**
 * Navigation from the description tab to the session rating screen. The tab lives inside
 * SessionFragment, the current destination, so the action is the session screen's own.
 */
object BrileTiaDirections {
    fun actionToRating(componentId: Int, eventId: Int, sessionId: Int): NavDirections =
        SessionFragmentDirections.actionSessionFragmentToBrileTiaFragment(
            eventId,
            componentId,
            sessionId
        )
}
