package tests.people

import android.view.View
import backend.people
import com.quaderel.app.ui.global.friends.FriendsFragment
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** Job 24: another user's profile, where I invite them as a friend and start a conversation with them. */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend

    @Test
    fun aProfileInvitesTheUserAndOpensAConversation() {
        val main = PeopleUi.startSignedIn(backend)
        PeopleUi.tab(main, PeopleUi.FRIENDS_TAB)
        PeopleUi.waitForScreen<FriendsFragment>(main)
        PeopleUi.waitFor(main, "Filip")   // among the people anna may know
        PeopleUi.tap(main, "Filip")
        val profile = PeopleUi.waitForScreen<UserProfileFragment>(main).requireView()
        PeopleUi.waitFor(main, "Data Scientist")

        profile.findViewById<View>(R.id.person_profile_refresh_image_button).performClick()   // add to friends
        assertEquals("user-filip", backend.awaitRequest("POST", "friends").form["user_identity_token"])
        assertTrue(backend.withState { people(it).invitations.any { i -> i.from == "user-anna" && i.to == "user-filip" } })

        profile.findViewById<View>(R.id.person_profile_dismiss_image_button).performClick()   // write to them
        backend.awaitRequest("GET", "inbox/check_threads")
        PeopleUi.waitForScreen<InboxThreadFragment>(main)
        PeopleUi.waitFor(main, "Filip Wrona")
    }
}
