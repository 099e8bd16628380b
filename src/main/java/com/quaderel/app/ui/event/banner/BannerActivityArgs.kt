/*
 * Carries the event id passed to BannerActivity. fromBundle rebuilds it from the required
 * "event_id" int and throws IllegalArgumentException when that key is absent.
 */
package com.quaderel.app.ui.event.banner

import android.os.Bundle
import androidx.navigation.NavArgs

data class BannerActivityArgs(
    val eventId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BannerActivityArgs {
            bundle.classLoader = BannerActivityArgs::class.java.classLoader
            val __eventId : Int
            if (bundle.containsKey("event_id")) {
                __eventId = bundle.getInt("event_id")
            } else {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            return BannerActivityArgs(__eventId)
        }
    }
}
