package tests.content

import backend.BackendStandIn
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart

/** Jobs 46 and 47: partners by category and a partner's details. */
@RunWith(RobolectricTestRunner::class)
class PartnersTest {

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
    fun partnersAreShownByCategory() {
        val activity = ContentApp.startInEvent(backend)
        ContentApp.openComponent(activity, "Partners")

        ContentApp.waitForText(activity, "Nordic Bank")
        assertTrue(backend.requests("GET", "events/1/components/163/partner/categories").isNotEmpty())
        val texts = AppStart.texts(activity)
        assertTrue(texts.toString(), listOf("Gold partners", "Media partners", "Daily Tech").all { it in texts })
    }

    @Test
    fun aPartnersDetailsShowItsContactsToASignedInUser() {
        val activity = ContentApp.startInEvent(backend)
        ContentApp.openComponent(activity, "Partners")
        ContentApp.waitForText(activity, "Nordic Bank")

        ContentApp.tap(activity, "Nordic Bank")

        AppStart.waitUntil("the details") { ContentApp.screen(activity) is PartnerDetailsFragment }
        ContentApp.waitForText(activity, "Banking for builders.")
        ContentApp.waitForText(activity, "Piotr Zielinski")
        val texts = AppStart.texts(activity)
        assertTrue(texts.toString(), "partners@nordicbank.example" in texts && "Piotr Zielinski" in texts && "Partnership manager" in texts)
    }
}
