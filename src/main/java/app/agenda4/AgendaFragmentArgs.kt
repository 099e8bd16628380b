/*
 * Navigation arguments for the agenda screen. fromBundle rebuilds them from a Bundle: event_id and
 * component_id are required, deep_link falls back to null and pop_agenda_with_deeplink falls back
 * to false.
 */
package app.agenda4

import android.os.Bundle
import androidx.navigation.NavArgs

data class AgendaFragmentArgs(
    val eventId: Int,
    val componentId: Int,
    val deepLink: String? = null,
    val popAgendaWithDeeplink: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgendaFragmentArgs {
            // The class loader is set before any value is read, so any unparcelling the bundle
            // does uses this app's loader.
            bundle.classLoader = AgendaFragmentArgs::class.java.classLoader
            val __eventId : Int
            // containsKey is checked first because getInt quietly returns 0 for a missing key, and
            // that would hide an absent id.
            if (bundle.containsKey("event_id")) {
                __eventId = bundle.getInt("event_id")
            } else {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            val __componentId : Int
            if (bundle.containsKey("component_id")) {
                __componentId = bundle.getInt("component_id")
            } else {
                throw IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue")
            }
            val __deepLink : String?
            if (bundle.containsKey("deep_link")) {
                // This can still be null when the key exists with a null value, as
                // AgendaFragmentDirections writes for a missing deep link.
                __deepLink = bundle.getString("deep_link")
            } else  {
                __deepLink = null
            }
            val __popAgendaWithDeeplink : Boolean
            if (bundle.containsKey("pop_agenda_with_deeplink")) {
                __popAgendaWithDeeplink = bundle.getBoolean("pop_agenda_with_deeplink")
            } else  {
                __popAgendaWithDeeplink = false
            }
            return AgendaFragmentArgs(__eventId, __componentId, __deepLink, __popAgendaWithDeeplink)
        }
    }
}
