package com.quaderel.app

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun firstStartShowsOnboardingThenTheDashboardListsOfTheBackend() {
        val activity = AppStart.startApp()

        AppStart.waitUntil("the dashboard's lists") { "Conferences" in AppStart.texts(activity) }
        assertTrue(AppStart.texts(activity).toString(), "Workshops" in AppStart.texts(activity))
        server.backend.awaitRequest("GET", "init")
    }
}
