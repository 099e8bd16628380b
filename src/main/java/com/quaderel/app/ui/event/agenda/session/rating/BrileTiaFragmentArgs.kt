/*
 * Holds the event, component and session ids passed to the session rating screen and rebuilds them
 * from a navigation Bundle. It throws IllegalArgumentException naming the first of the three keys
 * that is absent.
 */
package com.quaderel.app.ui.event.agenda.session.rating

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrileTiaFragmentArgs(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("deprecation")
        fun fromBundle(bundle: Bundle): BrileTiaFragmentArgs {
            bundle.classLoader = BrileTiaFragmentArgs::class.java.classLoader
            val __eventId: Int
            // Example: a bundle holding event_id=5 and component_id=7 but no session_id passes the
            // first two checks and throws at the third; a stored value of 0 counts as present.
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
            return BrileTiaFragmentArgs(__eventId, __componentId, __sessionId )
        }
    }
}
