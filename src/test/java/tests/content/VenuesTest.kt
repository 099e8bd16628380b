/*
 * Tests the venue component: the category list, one category's venues as map markers and as a
 * list, a venue's detail dialog, and distances once the device has a location. The map tests
 * install StandInMaps on the activity before opening the component and read its recorded maps; the
 * distance test grants location permission and sets a position for the duration of the test.
 */
package tests.content

import android.Manifest
import android.view.View
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment
import geolocation.StandInLocation
import mapstandin.StandInMaps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** Venue categories, a category's venues on the map, a venue's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class VenuesTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theCategoriesOfTheComponentAreShown() {
        val activity = ContentApp.open(server.backend, "Venues", "Restaurants")
        // ContentApp.open has waited for "Restaurants", so the venues request has been sent.
        assertTrue(server.backend.requests("GET", "events/1/components/164/venues").isNotEmpty())
        assertTrue(AppStart.texts(activity).toString(), "Hotels" in AppStart.texts(activity))
    }

    @Test
    fun aCategorysVenuesAreMarkedOnTheMap() {
        val activity = ContentApp.startInEvent(server.backend)
        // Installed before the component opens, ahead of the map screen.
        StandInMaps.install(activity)
        AppStart.openComponent(activity, "Venues")
        AppStart.waitForText(activity, "Restaurants")

        AppStart.tap(activity, "Restaurants")

        AppStart.waitUntil("the map") { AppStart.screen(activity) is VenuesMapFragment }
        // The last recorded map is the one for this screen; its two markers are awaited before
        // they are read.
        AppStart.waitUntil("the markers") { StandInMaps.maps.lastOrNull()?.markers?.size == 2 }
        val map = StandInMaps.maps.last()
        assertEquals(listOf("Pierogi House", "Vistula Grill"), map.markers.map { it.title })
        // Each marker's tag matches its venue's place in the list: Pierogi House 1, Vistula Grill
        // 2.
        assertEquals(listOf(1, 2), map.markers.map { it.tagValue })
        AppStart.waitForText(activity, "Vistula Grill")
    }

    @Test
    fun aVenueOfTheListShowsItsDetails() {
        val activity = ContentApp.startInEvent(server.backend)
        StandInMaps.install(activity)
        AppStart.openComponent(activity, "Venues")
        AppStart.waitForText(activity, "Restaurants")
        AppStart.tap(activity, "Restaurants")
        AppStart.waitForText(activity, "Pierogi House")

        AppStart.tap(activity, "Pierogi House")

        // the dialog destination is shown by the nav host's fragment manager, in its own window
        val dialog = { AppStart.screen(activity)?.parentFragmentManager?.fragments?.filterIsInstance<VenueDetailsDialogFragment>()?.firstOrNull() }
        AppStart.waitUntil("the venue's details") { dialog()?.view?.let { AppStart.viewWithText(it, "Dumplings all day.") } != null }
        assertTrue(AppStart.texts(dialog()!!.requireView()).toString(), "Pierogi House" in AppStart.texts(dialog()!!.requireView()))
        // the website row reads as a link that opens the venue's site; a finger reaches it and Close in the popup's window
        AppStart.touch(activity, "Website", dialog()!!.requireView())
        // Touching Website starts an activity whose data is the venue's site address.
        assertEquals("https://pierogi.example", shadowOf(activity).nextStartedActivity.dataString)
        AppStart.touch(activity, "Close", dialog()!!.requireView())
        AppStart.waitUntil("the popup to close") { dialog() == null }
    }

    @Test
    fun theVenueListShowsHowFarEachVenueIsOnceTheDeviceIsLocated() {
        val activity = ContentApp.startInEvent(server.backend)
        // Fine location is granted up front, so the app can locate the device with no prompt.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        StandInLocation.set(52.2400, 21.0300) // the device stands at Vistula Grill
        // The try ensures the position is cleared even when an assertion fails, so later tests do
        // not start with it.
        try {
            StandInMaps.install(activity)
            AppStart.openComponent(activity, "Venues")
            AppStart.waitForText(activity, "Restaurants")
            AppStart.tap(activity, "Restaurants")

            // The distance shows only once the device is located, so the test waits for it before
            // checking the order.
            AppStart.waitForText(activity, "1.9 KM")
            // nearest first
            assertEquals(listOf("Vistula Grill", "0.0 KM", "Pierogi House", "1.9 KM"), AppStart.texts(activity.findViewById<View>(R.id.venuesList)))
        } finally {
            StandInLocation.clear()
        }
    }
}
