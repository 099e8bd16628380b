/*
 * Rebuilds the three integer navigation arguments of the add-discussion-question screen from a
 * Bundle, and fails as soon as any of them is absent.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.question

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddDiscussionQuestionFragmentArgs(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("deprecation")
        fun fromBundle(bundle: Bundle): AddDiscussionQuestionFragmentArgs {
            bundle.classLoader = AddDiscussionQuestionFragmentArgs::class.java.classLoader
            val __eventId: Int
            // containsKey is checked first because Bundle.getInt returns 0 for a missing key, and
            // that 0 would look like a real id. The keys are checked in the order event_id,
            // component_id, session_id, so the exception names only the first absent key.
            if (bundle.containsKey("event_id")) {
                __eventId = bundle.getInt("event_id")
            } else {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            val __componentId: Int
            if (bundle.containsKey("component_id")) {
                __componentId = bundle.getInt("component_id")
            } else {
                throw IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue")
            }
            val __sessionId: Int
            if (bundle.containsKey("session_id")) {
                __sessionId = bundle.getInt("session_id")
            } else {
                throw IllegalArgumentException("Required argument \"session_id\" is missing and does not have an android:defaultValue")
            }
            return AddDiscussionQuestionFragmentArgs(__eventId, __componentId, __sessionId)
        }
    }
}
