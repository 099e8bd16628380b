package tests.agenda

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import java.io.File
import pl.icevents.events.touch

/** An admin checks a participant in to the event from the check-in list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class CheckInTest {

    /** The seed, with marek's QR code in the link form the check-in reads his hash from (…/user/<token>/<hash>). */
    @get:Rule
    val server = BackendRule {
        val seed = JsonParser.parseString(File("../stubs/backend/seed.json").readText()).asJsonObject
        seed.getAsJsonArray("users").map { it.asJsonObject }.first { it.get("user_identity_token").asString == "user-marek" }
            .addProperty("qrcode", "https://events.example/app/27/user/user-marek/mk-77")
        seed.toString()
    }

    @Test

    fun theAdminChecksAParticipantIn() {
        val activity = AgendaApp.startInEvent(server.backend)
        // The admin panel's "Event check-in" (the side menu's Check-in) leads there.
        AgendaApp.openComponent(activity, "Check-in")
        AgendaApp.waitForText(activity, "Event check-in")
        AgendaApp.tap(activity, "Event check-in")
        AgendaApp.waitLong("the check-in screen") { AgendaApp.screen(activity) is com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment }
        AppStart.received(server.backend, "GET", "events/1/users/admin")
        val list = activity.findViewById<RecyclerView>(R.id.check_in_recycler_view)
        AgendaApp.waitLong("the participants") { (list.adapter?.itemCount ?: 0) > 1 }
        // A section's letter stands above its first person (it stood under her, as the next row's heading).
        AgendaApp.waitLong("Eva Bielska in the list") { AppStart.viewWithText(list, "Eva Bielska") != null }
        fun top(text: String) = IntArray(2).also { AppStart.viewWithText(list, text)!!.getLocationInWindow(it) }[1]
        assertTrue("\"B\" above Eva Bielska", top("B") < top("Eva Bielska"))
        // The list is sorted by surname: scrolled down to marek's row as the admin does.
        AgendaApp.waitLong("Marek Wolski in the list") {
            list.scrollBy(0, 100)
            AppStart.viewWithText(list, "Marek Wolski") != null
        }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { AppStart.texts(it).contains("Marek Wolski") }
        row.findViewById<View>(R.id.checkedImageView).touch()
        val sent = AppStart.received(server.backend, "POST", "events/1/checkin/user/user-marek")
        assertEquals(200, sent.status)
        assertTrue(sent.body, sent.body.contains("mk-77"))
        assertTrue(server.backend.withState { s -> "user-marek" in s.area("agenda") { backend.AgendaState(it) }.eventCheckIns[1].orEmpty() })
    }

    /** A participant with no last name is listed in the admin's check-in list under their first name. */
    @Test
    fun aParticipantWithoutALastNameIsListed() {
        server.backend.withState { s -> backend.people(s).persons.getValue("user-hubert").lastName = "" }
        val activity = AgendaApp.startInEvent(server.backend)
        AgendaApp.openComponent(activity, "Check-in")
        AgendaApp.waitForText(activity, "Event check-in")
        AgendaApp.tap(activity, "Event check-in")
        AgendaApp.waitLong("the check-in screen") { AgendaApp.screen(activity) is com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment }
        val list = activity.findViewById<RecyclerView>(R.id.check_in_recycler_view)
        AgendaApp.waitLong("Hubert in the list") { AppStart.viewWithText(list, "Hubert") != null }
        assertTrue("Eva Bielska listed too", AppStart.viewWithText(list, "Eva Bielska") != null)
    }
}
