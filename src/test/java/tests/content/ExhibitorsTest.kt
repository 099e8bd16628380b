/*
 * Robolectric tests of the exhibitor component, run on a 320x640 dp screen against the backend
 * held by a fresh BackendRule per test. Each test enters through ContentApp.open, which starts the
 * app in event 1, opens "Exhibitors" and returns once "Acme Robotics" is shown; from there the
 * tests tap texts and wait for the fragment or text that should follow. The third test first
 * rewrites the app's Room database file into an older schema, so the app has to migrate that file
 * when it starts.
 */
package tests.content

import android.widget.TextView
import androidx.room.Room
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment
import com.quaderel.data.database.RoomDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** The exhibitor list and an exhibitor's details, with its contact people. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class ExhibitorsTest {

    /**
     * A JUnit rule, so each test gets its own backend; the tests read what the app asked of it
     * through requests(method, path).
     */
    @get:Rule
    val server = BackendRule()

    @Test
    fun theListShowsTheComponentsExhibitors() {
        val activity = ContentApp.open(server.backend, "Exhibitors", "Acme Robotics")
        // ContentApp.open has already waited for the first exhibitor, so the list's request must
        // have been made by now.
        assertTrue(server.backend.requests("GET", "events/1/components/161/bravano").isNotEmpty())
        val texts = AppStart.texts(activity)
        // The screen's texts are the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), "Industrial robots" in texts && "Blue Ocean Labs" in texts)
        // an exhibitor's stand line opens the floor map
        AppStart.tap(activity, "Blue Ocean Labs")
        // The stand line belongs to the details screen, which loads after the tap, so the test
        // waits for it before tapping it.
        AppStart.waitForText(activity, "Stands: Stand A2")
        AppStart.tap(activity, "Stands: Stand A2")
        AppStart.waitUntil("the floor map") { AppStart.screen(activity) is InteractiveMapFragment }
    }

    @Test
    fun tappingAnExhibitorShowsItsContactsAndAttachments() {
        val activity = ContentApp.open(server.backend, "Exhibitors", "Acme Robotics")

        AppStart.tap(activity, "Acme Robotics")

        AppStart.waitUntil("the details") { AppStart.screen(activity) is ExhibitorDetailsFragment }
        // The details fragment can be on screen before its contacts arrive, so the test waits for
        // a contact's name before reading the texts.
        AppStart.waitForText(activity, "Marta Nowak")
        val texts = AppStart.texts(activity)
        assertTrue(texts.toString(), "hello@acme-robotics.example" in texts && "Acme catalogue.pdf" in texts)
        // a PDF attachment starts its download and says so
        AppStart.tap(activity, "Acme catalogue.pdf")
        AppStart.waitForText(activity, "Download started")

        // A contact opens with the e-mail and phone in their own lines.
        AppStart.tap(activity, "Marta Nowak")
        AppStart.waitUntil("the contact") { AppStart.screen(activity) is ContactPersonFragment }
        // The wait above has seen the contact screen, so the non-null assertion holds here.
        val contact = AppStart.screen(activity)!!.requireView()
        assertEquals("marta@acme-robotics.example", contact.findViewById<TextView>(R.id.person_profile_email_text_view).text.toString())
        assertEquals("+48 600 100 201", contact.findViewById<TextView>(R.id.person_profile_phone_number_text_view).text.toString())

        // Every contact of an exhibitor with three (two persons, then a user) comes into the page: the last opens its profile.
        activity.onBackPressed()
        // The first back leaves the contact for the details and this one leaves the details for
        // the list, where the next line waits.
        activity.onBackPressed()
        AppStart.waitForText(activity, "Blue Ocean Labs")
        AppStart.tap(activity, "Blue Ocean Labs")
        // Every link in the chain is null-safe, because the recycler view is absent until the
        // details are inflated; the wait counts the adapter's rows rather than shown texts, so
        // rows outside the 640 dp window still count.
        AppStart.waitUntil("the three contacts") { activity.findViewById<RecyclerView>(R.id.exhibitor_details_contacts_recycler_view)?.adapter?.itemCount == 3 }
        AppStart.touch(activity, "Marek Wolski")
        AppStart.waitUntil("the user's profile") { AppStart.screen(activity) is UserProfileFragment }
    }

    @Test
    fun afterAnUpdateTheSearchFindsTheExhibitorsSyncedSince() {
        // The install holds the database of the version before (no promotion video, no attachments); the app migrates it.
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java, "database.db").build().apply {
            openHelper.writableDatabase.apply {
                execSQL("DROP TABLE exhibitor_attachments")
                execSQL("ALTER TABLE bravano DROP COLUMN promotionVideoUrl")
                // With the version stamp at 60, Room in the app finds the file at that version and
                // runs its migration from it.
                version = 60
            }
            // Closing releases the file before the app opens it.
            close()
        }
        val activity = ContentApp.open(server.backend, "Exhibitors", "Acme Robotics")

        val search = AppStart.search(activity, "Acme")
        // The wait is made on what search returns, not on the activity, so the match must be in
        // the search results.
        AppStart.waitForText(search, "Acme Robotics")
    }
}
