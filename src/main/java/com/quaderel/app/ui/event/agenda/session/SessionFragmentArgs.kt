/*
 * Carries the navigation arguments of a session screen and rebuilds them from a Bundle: three
 * required Int ids under "event_id", "component_id" and "session_id", plus an optional "deep_link"
 * string. fromBundle checks each required key with containsKey before reading it, because
 * Bundle.getInt returns 0 for an absent key. A missing id therefore fails with
 * IllegalArgumentException instead of silently becoming 0.
 */
package com.quaderel.app.ui.event.agenda.session

import android.os.Bundle
import androidx.navigation.NavArgs

data class SessionFragmentArgs(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int,
    val deepLink: String? = null
) : NavArgs {

    /** The deep link that opened the session, checked segment by segment for the tab to show. */
    val linkSegment: String? get() = deepLink

    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionFragmentArgs {
            // The class loader is set before any read, so classes stored in the bundle resolve
            // against the app's loader when the bundle is unpacked.
            bundle.classLoader = SessionFragmentArgs::class.java.classLoader
            val __eventId: Int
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
            val __deepLink : String?
            if (bundle.containsKey("deep_link")) {
                // A key present with a null value and an absent key both end as a null deepLink.
                __deepLink = bundle.getString("deep_link")
            } else {
                __deepLink = null
            }
            return SessionFragmentArgs(
                eventId = __eventId, componentId = __componentId, sessionId = __sessionId, deepLink = __deepLink
            )
        }
    }
}
