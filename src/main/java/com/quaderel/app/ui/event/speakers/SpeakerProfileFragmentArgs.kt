/*
 * Rebuilds the speaker profile screen's three navigation arguments from a Bundle, throwing
 * IllegalArgumentException as soon as any of them is absent.
 */
package com.quaderel.app.ui.event.speakers

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpeakerProfileFragmentArgs(
    val eventId: Int,
    val componentId: Int,
    val speakerId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpeakerProfileFragmentArgs {
            // The bundle uses this class's loader when it unparcels its contents, so the loader is
            // set before the first read.
            bundle.classLoader = SpeakerProfileFragmentArgs::class.java.classLoader
            val __eventId: Int
            if (bundle.containsKey("event_id")) {
                // getInt returns 0 for an absent key, so the containsKey check is what tells a
                // missing event id apart from a real 0; component_id below relies on the same
                // check.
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
            val __speakerId: String?
            if (bundle.containsKey("speaker_id")) {
                __speakerId = bundle.getString("speaker_id")
                // A key that is present but holds null, or holds a non-String value for which
                // getString returns null, is rejected like a missing key.
                if (__speakerId == null) {
                    throw IllegalArgumentException("Argument \"speaker_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"speaker_id\" is missing and does not have an android:defaultValue")
            }
            return SpeakerProfileFragmentArgs(__eventId, __componentId, __speakerId)
        }
    }
}
