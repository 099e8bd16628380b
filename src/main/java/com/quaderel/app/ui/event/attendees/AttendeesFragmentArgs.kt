/*
 * Holds the attendees screen's navigation arguments and rebuilds them from a Bundle, key by key.
 * Only event_id is required; missing string keys become null and the other missing integer keys
 * become -1.
 */
package com.quaderel.app.ui.event.attendees

import android.os.Bundle
import androidx.navigation.NavArgs

data class AttendeesFragmentArgs(
    val deepLink: String?,
    val toolbarTitle: String?,
    val componentId: Int,
    val eventId: Int,
    val sessionId: Int,
    val initialFilterId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AttendeesFragmentArgs {
            bundle.classLoader = AttendeesFragmentArgs::class.java.classLoader
            val deepLink = when {
                // getString gives null both for an absent key and for a key stored as null, so
                // either way deepLink ends up null.
                bundle.containsKey("deep_link") -> bundle.getString("deep_link")
                else -> null
            }
            val toolbarTitle = when {
                bundle.containsKey("toolbar_title") -> bundle.getString("toolbar_title")
                else -> null
            }
            // The containsKey check is needed because getInt alone returns 0 for a missing key. A
            // missing component_id therefore yields -1 instead of 0.
            val componentId = when {
                bundle.containsKey("component_id") -> bundle.getInt("component_id")
                else -> -1
            }
            // There is no fallback here: a bundle without event_id makes fromBundle throw
            // IllegalArgumentException, so every caller must supply it.
            val eventId = when {
                bundle.containsKey("event_id") -> bundle.getInt("event_id")
                else -> throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            val sessionId = when {
                bundle.containsKey("session_id") -> bundle.getInt("session_id")
                else -> -1
            }
            val initialFilterId = when {
                bundle.containsKey("initial_filter_id") -> bundle.getInt("initial_filter_id")
                else -> -1
            }
            return AttendeesFragmentArgs(
                deepLink = deepLink,
                toolbarTitle = toolbarTitle,
                componentId = componentId,
                eventId = eventId,
                sessionId = sessionId,
                initialFilterId = initialFilterId
            )
        }
    }
}
