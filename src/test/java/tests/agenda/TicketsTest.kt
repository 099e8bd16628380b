package tests.agenda

import android.view.View
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment
import android.widget.ImageView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** My tickets (event and session tabs) and a ticket's QR popup. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class TicketsTest {

    @get:Rule
    val server = BackendRule()

    @Test

    fun myTicketsShowTheEventAndSessionTicketsAndTheQrPopup() {
        val activity = AgendaApp.startInEvent(server.backend)
        // The side menu's and the profile's "tickets" entries lead here: the profile's, in its app bar.
        AppStart.closeSideMenu(activity)
        AppStart.touch(activity, AppStart.bottomTab(activity, 4))
        AgendaApp.waitLong("my profile") { AgendaApp.screen(activity) is MyProfileFragment }
        AppStart.touch(activity, activity.findViewById<View>(R.id.appbar_ticket_button))
        AppStart.received(server.backend, "GET", "current_user/tickets")
        AgendaApp.waitForText(activity, "Standard pass")

        AgendaApp.selectTab(activity, activity.getString(R.string.tickets_session_tab_title))
        AgendaApp.waitForText(activity, "Android security workshop")

        AgendaApp.selectTab(activity, activity.getString(R.string.tickets_event_tab_title))
        // The ticket card (which shows the QR button) opens the popup.
        AgendaApp.tap(activity, "Standard pass")
        AgendaApp.waitLong("the ticket popup") { AgendaApp.dialogShows(activity, "evres-5101-a9f2") }
        val qr = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.ticketImage)
        AppStart.waitWhileTimePasses("the ticket's QR picture") { qr.drawable != null }
    }
}
