package tests.content

import backend.BackendStandIn
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart

/** Jobs 43 and 44: the exhibitor list and an exhibitor's details. */
@RunWith(RobolectricTestRunner::class)
class ExhibitorsTest {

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
    fun theListShowsTheComponentsExhibitors() {
        val activity = ContentApp.startInEvent(backend)
        ContentApp.openComponent(activity, "Exhibitors")

        ContentApp.waitForText(activity, "Acme Robotics")
        assertTrue(backend.requests("GET", "events/1/components/161/bravano").isNotEmpty())
        val texts = AppStart.texts(activity)
        assertTrue(texts.toString(), "Industrial robots" in texts && "Blue Ocean Labs" in texts)
    }

    @Test
    fun tappingAnExhibitorShowsItsContactsAndAttachments() {
        val activity = ContentApp.startInEvent(backend)
        ContentApp.openComponent(activity, "Exhibitors")
        ContentApp.waitForText(activity, "Acme Robotics")

        ContentApp.tap(activity, "Acme Robotics")

        AppStart.waitUntil("the details") { ContentApp.screen(activity) is ExhibitorDetailsFragment }
        ContentApp.waitForText(activity, "Marta Nowak")
        val texts = AppStart.texts(activity)
        assertTrue(texts.toString(), "hello@acme-robotics.example" in texts && "Acme catalogue.pdf" in texts)
    }
}
