/*
 * Starts the app against the backend rule and checks that the first launch passes onboarding and
 * shows the dashboard's lists. It also checks that the app requested init.
 */
package com.quaderel.app

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import tests.events.EventsUi

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun firstStartShowsOnboardingThenTheDashboardListsOfTheBackend() {
        val activity = AppStart.startApp()

        // AppStart.waitUntil polls for up to 30 s and throws IllegalStateException naming this
        // text on timeout.
        AppStart.waitUntil("the dashboard's lists and their events") {
            "Conferences" in AppStart.texts(activity) && EventsUi.reveal(activity.window.decorView, "Design Days")
        }
        // The message is the screen's texts, so a failure shows what was displayed instead.
        assertTrue(AppStart.texts(activity).toString(), "Workshops" in AppStart.texts(activity))
        // Throws via waitUntil if GET init never reaches the backend; the returned request is not
        // used.
        AppStart.received(server.backend, "GET", "init")
    }
}
