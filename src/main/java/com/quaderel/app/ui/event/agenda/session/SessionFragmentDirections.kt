/*
 * Builds the NavDirections for the two navigation actions that leave the session screen. Each
 * private data class pairs a fixed R.id action with a Bundle of event, component and session ids.
 * Callers can get these objects only from the companion factories, which return them as plain
 * NavDirections. Being data classes, two directions with the same ids compare equal.
 */
package com.quaderel.app.ui.event.agenda.session

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.icevents.events.R

/**
 * The private constructor keeps this class from being instantiated; only its companion is used.
 */
class SessionFragmentDirections private constructor() {
    private data class ActionSessionFragmentToBrileTiaFragment(
        val eventId: Int,
        val componentId: Int,
        val sessionId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_sessionFragment_to_brileTiaFragment
        /**
         * A new Bundle is built on each call. Its keys must match the argument names the
         * destination reads, as SessionFragmentArgs.fromBundle does with these same three keys.
         */
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putInt("event_id", this.eventId)
                result.putInt("component_id", this.componentId)
                result.putInt("session_id", this.sessionId)
                return result
            }
    }

    private data class ActionSessionFragmentToAddDiscussionQuestionFragment(
        val eventId: Int,
        val componentId: Int,
        val sessionId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_sessionFragment_to_addDiscussionQuestionFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putInt("event_id", this.eventId)
                result.putInt("component_id", this.componentId)
                result.putInt("session_id", this.sessionId)
                return result
            }
    }

    companion object {
        fun actionSessionFragmentToAddDiscussionQuestionFragment(
            eventId: Int,
            componentId: Int,
            sessionId: Int
        ): NavDirections =
            ActionSessionFragmentToAddDiscussionQuestionFragment(
                eventId,
                componentId,
                sessionId
            )

        fun actionSessionFragmentToBrileTiaFragment(
            eventId: Int,
            componentId: Int,
            sessionId: Int
        ): NavDirections {
            return ActionSessionFragmentToBrileTiaFragment(
                eventId,
                componentId,
                sessionId
            )
        }
    }
}
