package com.quaderel.app.ui.event.agenda.session

import androidx.navigation.NavDirections

/**
 * Navigation from the questions tab. The tab lives inside SessionFragment, which is the current
 * destination, so its actions are the session screen's own.
 */
object AlreNorDirections {
    fun actionToPostQuestion(eventId: Int, componentId: Int, sessionId: Int): NavDirections =
        SessionFragmentDirections.actionSessionFragmentToAddDiscussionQuestionFragment(
            eventId,
            componentId,
            sessionId
        )
}
