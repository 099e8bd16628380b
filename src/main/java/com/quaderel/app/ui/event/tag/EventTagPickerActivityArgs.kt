/*
 * Carries the required event id for the tag picker and rebuilds it from a Bundle; equality,
 * hashing and the string form depend only on eventId.
 */
package com.quaderel.app.ui.event.tag

import android.os.Bundle

import androidx.navigation.NavArgs

class EventTagPickerActivityArgs(
    val eventId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventTagPickerActivityArgs {
            bundle.setClassLoader(EventTagPickerActivityArgs::class.java.classLoader)
            // The key is checked first because getInt returns 0 for a missing key, which would
            // otherwise be indistinguishable from event id 0.
            if (!bundle.containsKey("event_id")) {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            val eventId : Int
            eventId = bundle.getInt("event_id")
            return EventTagPickerActivityArgs(eventId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTagPickerActivityArgs) return false

        if (eventId != other.eventId) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is the id itself, which keeps it consistent with equals.
        return eventId
    }

    override fun toString(): String {
        return "EventTagPickerActivityArgs(eventId=$eventId)"
    }
}
