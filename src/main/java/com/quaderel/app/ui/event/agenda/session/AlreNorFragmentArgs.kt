package com.quaderel.app.ui.event.agenda.session

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the questions tab, read from the bundle SessionFragment passes to its pages:
 * agendaId is the event id ("event_id"), followed by the agenda component and session ids.
 */
data class AlreNorFragmentArgs(
    val agendaId: Int,
    val componentId: Int,
    val sessionId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlreNorFragmentArgs {
            val sessionArgs = SessionFragmentArgs.fromBundle(bundle)
            return AlreNorFragmentArgs(
                agendaId = sessionArgs.eventId,
                componentId = sessionArgs.componentId,
                sessionId = sessionArgs.sessionId
            )
        }
    }
}
