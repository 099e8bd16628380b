package tests.people

import androidx.recyclerview.widget.RecyclerView
import backend.Friendship
import backend.Invitation
import backend.User
import backend.people
import com.quaderel.app.ui.global.friends.FriendsFragment
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** My friends with people I may know, and the friend invitations I answer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class FriendsTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun myFriendsAndPeopleIMayKnowOpenTheirProfiles() {
        server.backend.withState { people(it).invitations += listOf(Invitation("user-filip", "user-anna"), Invitation("user-ben", "user-anna")) }
        val main = PeopleUi.startSignedIn(server.backend)
        PeopleUi.tab(main, PeopleUi.FRIENDS_TAB)
        // the tab's badge counts the 3 invitations Anna received (Dan's, Filip's, Ben's), not the 1 she sent (Grace)
        val friendsTab = AppStart.bottomTab(main, PeopleUi.FRIENDS_TAB)
        AppStart.waitUntil("the Friends badge 3") { PeopleUi.shows(friendsTab, "3") }
        val friends = PeopleUi.waitForScreen<FriendsFragment>(main).requireView()
            .findViewById<RecyclerView>(R.id.friendsRecyclerView)

        PeopleUi.scrollTo(friends, "Eva Bielska")
        PeopleUi.scrollTo(friends, "Hubert Czajka")
        PeopleUi.waitFor(main, "Olga")   // someone of anna's events she may know

        PeopleUi.tapRow(friends, "Carol Zielinska")
        PeopleUi.waitForScreen<UserProfileFragment>(main)
        PeopleUi.waitFor(main, "UX Designer, Pixel Studio")
    }

    @Test
    fun acceptingAnInvitationMakesAFriend() {
        // more received invitations than the screen holds; Filip's row comes last (rows go by surname)
        server.backend.withState { people(it).invitations += listOf("user-ben", "user-olga", "user-marek", "user-filip").map { from -> Invitation(from, "user-anna") } }
        val main = PeopleUi.startSignedIn(server.backend)
        PeopleUi.tab(main, PeopleUi.FRIENDS_TAB)
        PeopleUi.waitFor(main, "Filip Wrona")
        // the user answers once the friends list has come: its first load replaces the stored friends, so one
        // stored after the answer would drop the new friend until the next load
        val friends = main.findViewById<RecyclerView>(R.id.friendsRecyclerView)
        PeopleUi.scrollTo(friends, "Carol Zielinska")
        AppStart.waitUntil("the friends list's load") { server.backend.requests("GET", "friends").isNotEmpty() }
        AppStart.runFor("the loads stored", 1_000)

        AppStart.selectTab(main, main.getString(R.string.friends_invitations))   // the pager's second page
        val invitations = main.findViewById<RecyclerView>(R.id.invitations_recycler_view)
        val filip = (0 until invitations.childCount).map { invitations.getChildAt(it) }.first { PeopleUi.shows(it, "Filip Wrona") }
        PeopleUi.tap(filip, "Accept")

        assertEquals(200, AppStart.received(server.backend, "PATCH", "friends/accept/user-filip").status)
        assertTrue(server.backend.withState { people(it).areFriends("user-anna", "user-filip") })
        PeopleUi.scrollTo(friends, "Filip Wrona")
    }

    /** With more than 40 friends, scrolling to the list's end asks for the page after the 40th and shows the 41st friend. */
    @Test
    fun scrollingPastFortyFriendsLoadsTheNextPage() {
        // 40 more friends, listed before anna's seeded ones by surname: Abel01..Abel40, then Eva Bielska (41st)
        server.backend.withState { state ->
            val p = people(state)
            (1..40).map { "user-pal-%02d".format(it) }.forEach { id ->
                p.persons[id] = User(id, null, "$id@example.com", "", "Pal", "Abel" + id.takeLast(2), "QR-$id",
                    LinkedHashMap(), false, null, null, ArrayList(), true, ArrayList(), LinkedHashSet())
                p.friendships += Friendship("user-anna", id, Instant.parse("2026-01-01T00:00:00Z"))
            }
        }
        val main = PeopleUi.startSignedIn(server.backend)
        PeopleUi.tab(main, PeopleUi.FRIENDS_TAB)
        val friends = PeopleUi.waitForScreen<FriendsFragment>(main).requireView()
            .findViewById<RecyclerView>(R.id.friendsRecyclerView)

        PeopleUi.scrollTo(friends, "Pal Abel40")
        PeopleUi.scrollTo(friends, "Eva Bielska")
        assertEquals("user-pal-40", server.backend.requests("GET", "friends")[1].query["max_id"])
    }
}
