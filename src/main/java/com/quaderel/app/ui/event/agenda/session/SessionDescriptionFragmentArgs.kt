package com.quaderel.app.ui.event.agenda.session

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the description tab. SessionFragment hands its own bundle to the tab
 * (newInstance(arguments)), so the keys are those of SessionFragmentArgs: the agenda component and
 * session ids come from "component_id" and "session_id".
 */
data class SessionDescriptionFragmentArgs(
    val eventId: Int,
    val agendaComponentId: Int,
    val agendaSessionId: Int,
    val deepLink: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionDescriptionFragmentArgs {
            val sessionArgs = SessionFragmentArgs.fromBundle(bundle)
            return SessionDescriptionFragmentArgs(
                eventId = sessionArgs.eventId,
                agendaComponentId = sessionArgs.componentId,
                agendaSessionId = sessionArgs.sessionId,
                deepLink = sessionArgs.deepLink
            )
        }
    }
}
