/*
 * Tests the partner component: ContentApp.open enters it and returns once "Nordic Bank" is shown.
 * One test checks the categories request and that category headings and partners appear together;
 * the other opens a partner's details and checks its contact data.
 */
package tests.content

import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule

/** Partners by category and a partner's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class PartnersTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun partnersAreShownByCategory() {
        val activity = ContentApp.open(server.backend, "Partners", "Nordic Bank")
        // The wait in ContentApp.open makes sure the categories request has been sent.
        assertTrue(server.backend.requests("GET", "events/1/components/163/partner/categories").isNotEmpty())
        val texts = AppStart.texts(activity)
        // The list must hold every one of the category headings and the partner.
        assertTrue(texts.toString(), listOf("Gold partners", "Media partners", "Daily Tech").all { it in texts })
    }

    @Test
    fun aPartnersDetailsShowItsContactsToASignedInUser() {
        val activity = ContentApp.open(server.backend, "Partners", "Nordic Bank")

        // the list binds its rows anew as the partners come in after their categories
        AppStart.touchRow(activity) { AppStart.viewWithText(activity.window.decorView, "Nordic Bank")!! }

        // touchRow takes a lambda that finds the row again, since the row's view can be replaced
        // while binding; the details fragment is then awaited.
        AppStart.waitUntil("the details") { AppStart.screen(activity) is PartnerDetailsFragment }
        AppStart.waitForText(activity, "Banking for builders.")
        // The contact comes after the description, so both are awaited before the texts are read.
        AppStart.waitForText(activity, "Piotr Zielinski")
        val texts = AppStart.texts(activity)
        assertTrue(texts.toString(), "partners@nordicbank.example" in texts && "Piotr Zielinski" in texts && "Partnership manager" in texts)
    }
}
