package tests.people

import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule

/** A partner's contact person, opened from the partner's details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class ContactPersonTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend

    @Test
    fun aPartnersContactPersonShowsTheirProfile() {
        val main = PeopleUi.startInEvent(backend, "Partners")
        PeopleUi.openComponent(main, "Partners")
        PeopleUi.waitFor(main, "Nordic Bank")
        PeopleUi.tap(main, "Nordic Bank")
        PeopleUi.waitForScreen<PartnerDetailsFragment>(main)
        PeopleUi.waitFor(main, "Piotr Zielinski")
        // a contact person opens once the partner's details have come too (the two load apart)
        PeopleUi.waitFor(main, "Banking for builders.")

        PeopleUi.tap(main, "Piotr Zielinski")
        PeopleUi.waitForScreen<ContactPersonFragment>(main)
        PeopleUi.waitFor(main, "Partnership manager")
        PeopleUi.waitFor(main, "+48 22 100 10 11")
        PeopleUi.waitFor(main, "Phone number")   // its title
        // a contact person's profile has no goals and no QR code of mine
        assertEquals(emptyList<String>(), listOf("My goals", "What I offer", "What I need", "Tap to use your QR code")
            .filter { PeopleUi.shows(main, it) })
        AppStart.touch(main, "+48 22 100 10 11")   // the number dials
        assertEquals("+48 22 100 10 11", generateSequence { shadowOf(main).nextStartedActivity }.last().data!!.schemeSpecificPart)
    }
}
