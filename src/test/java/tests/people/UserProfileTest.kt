package tests.people

import android.view.View
import android.widget.TextView
import backend.people
import com.quaderel.app.ui.global.friends.FriendsFragment
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** Another user's profile, where I invite them as a friend and start a conversation with them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class UserProfileTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend

    @Test
    fun aProfileInvitesTheUserAndOpensAConversation() {
        // Written before the app starts, so the profile's first load carries them, with
        // showContactDetails on, as the contact assertions below expect.
        backend.withState { state ->
            val filip = people(state).persons.getValue("user-filip")
            filip.profile["phone_number"] = "+48 600 100 200"
            filip.profile["biography"] = "Filip models demand."
            filip.showContactDetails = true
        }
        val main = PeopleUi.startSignedIn(backend)
        PeopleUi.tab(main, PeopleUi.FRIENDS_TAB)
        PeopleUi.waitForScreen<FriendsFragment>(main)
        PeopleUi.waitFor(main, "Filip")   // among the people anna may know
        PeopleUi.tap(main, "Filip")
        val profile = PeopleUi.waitForScreen<UserProfileFragment>(main).requireView()
        PeopleUi.waitFor(main, "Data Scientist, Numeria")   // position and company
        // Reads one profile text view by id, so each value is checked in its own field rather than
        // anywhere on screen.
        fun shown(id: Int) = profile.findViewById<TextView>(id).text.toString()
        assertEquals("filip@example.com", shown(R.id.person_profile_email_text_view))
        assertEquals("+48 600 100 200", shown(R.id.person_profile_phone_number_text_view))
        assertEquals("Filip models demand.", shown(R.id.person_profile_biography_text_view))
        for (title in listOf("Contact details", "E-mail", "Phone number", "Personal details", "Biography", "Add to friends", "Message"))
            assertTrue(title, PeopleUi.shows(main, title))
        assertFalse(PeopleUi.shows(main, "Tap to use your QR code"))   // only on my own profile

        AppStart.touch(main, profile.findViewById<View>(R.id.person_profile_refresh_image_button))   // add to friends
        // The form has to name filip as the one invited, and the state has to hold anna's
        // invitation to him.
        assertEquals("user-filip", AppStart.received(backend, "POST", "friends").form["user_identity_token"])
        assertTrue(backend.withState { people(it).invitations.any { i -> i.from == "user-anna" && i.to == "user-filip" } })
        PeopleUi.waitFor(main, main.getString(R.string.friends_request_sent))   // as the user sees it, before the next tap

        AppStart.touch(main, profile.findViewById<View>(R.id.person_profile_dismiss_image_button))   // write to them
        // The thread screen is awaited only after the app has checked its threads on the backend.
        AppStart.received(backend, "GET", "inbox/check_threads")
        PeopleUi.waitForScreen<InboxThreadFragment>(main)
        PeopleUi.waitFor(main, "Filip Wrona")
    }
}
