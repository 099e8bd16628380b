package tests.content

import backend.BackendStandIn
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment
import mapstandin.StandInMaps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart

/** Jobs 48, 49 and 50: venue categories, a category's venues on the map, a venue's details. */
@RunWith(RobolectricTestRunner::class)
class VenuesTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = AppStart.backend()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun theCategoriesOfTheComponentAreShown() {
        val activity = ContentApp.startInEvent(backend)
        ContentApp.openComponent(activity, "Venues")

        ContentApp.waitForText(activity, "Restaurants")
        assertTrue(backend.requests("GET", "events/1/components/164/venues").isNotEmpty())
        assertTrue(AppStart.texts(activity).toString(), "Hotels" in AppStart.texts(activity))
    }

    @Test
    fun aCategorysVenuesAreMarkedOnTheMap() {
        val activity = ContentApp.startInEvent(backend)
        StandInMaps.install(activity)
        ContentApp.openComponent(activity, "Venues")
        ContentApp.waitForText(activity, "Restaurants")

        ContentApp.tap(activity, "Restaurants")

        AppStart.waitUntil("the map") { ContentApp.screen(activity) is VenuesMapFragment }
        AppStart.waitUntil("the markers") { StandInMaps.maps.lastOrNull()?.markers?.size == 2 }
        val map = StandInMaps.maps.last()
        assertEquals(listOf("Pierogi House", "Vistula Grill"), map.markers.map { it.title })
        assertEquals(listOf(1, 2), map.markers.map { it.tagValue })
        ContentApp.waitForText(activity, "Vistula Grill")
    }

    @Test
    fun aVenueOfTheListShowsItsDetails() {
        val activity = ContentApp.startInEvent(backend)
        StandInMaps.install(activity)
        ContentApp.openComponent(activity, "Venues")
        ContentApp.waitForText(activity, "Restaurants")
        ContentApp.tap(activity, "Restaurants")
        ContentApp.waitForText(activity, "Pierogi House")

        ContentApp.tap(activity, "Pierogi House")

        // the dialog destination is shown by the nav host's fragment manager, in its own window
        val dialog = { ContentApp.screen(activity)?.parentFragmentManager?.fragments?.filterIsInstance<VenueDetailsDialogFragment>()?.firstOrNull() }
        AppStart.waitUntil("the venue's details") { dialog()?.view?.let { AppStart.viewWithText(it, "Dumplings all day.") } != null }
        assertTrue(AppStart.texts(dialog()!!.requireView()).toString(), "Pierogi House" in AppStart.texts(dialog()!!.requireView()))
    }
}
