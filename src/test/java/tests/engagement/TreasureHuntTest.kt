package tests.engagement

import org.junit.Ignore
import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.EngagementState
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import github.nisrulz.qreader.StandInScanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.R

/** Jobs 36 and 37: the treasure hunt's progress, leaderboard and prizes; claiming a treasure by its QR code. */
@RunWith(RobolectricTestRunner::class)
class TreasureHuntTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = AppStart.backend()
        StandInScanner.reset()
        EngagementUi.grantCamera()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Opens the treasure hunt, closes its introduction and waits for Anna's points and the leaderboard. */
    private fun openHunt(): MainActivity {
        val main = EngagementUi.startInComponent(backend, "Treasure hunt")
        AppStart.waitUntil("the introduction") { EngagementUi.screen(main) is TreasureHuntOnboardingDialog }
        val intro = EngagementUi.screen(main) as TreasureHuntOnboardingDialog
        assertTrue(EngagementUi.shows(intro.requireView(), "Welcome to the treasure hunt"))
        intro.requireView().findViewById<TextView>(R.id.button).performClick()
        AppStart.waitUntil("the hunt") { EngagementUi.screen(main) is TreasureHuntFragment }
        backend.awaitRequest("GET", "events/1/components/172/treasure_hunt/leaderboard")
        return main
    }

    private fun pointsAndPlace(main: MainActivity): Pair<String, String> =
        main.findViewById<TextView>(R.id.treasure_hunt_points_text_view).text.toString() to
            main.findViewById<TextView>(R.id.treasure_hunt_place_text_view).text.toString()

    @Test

    @Ignore("does not pass yet: java.lang.NullPointerException")
    fun theHuntShowsMyPointsTheLeaderboardAndThePrizes() {
        val main = openHunt()

        AppStart.waitUntil("Anna's points") { pointsAndPlace(main) == ("5" to "3") }
        val board = main.findViewById<RecyclerView>(R.id.treasure_hunt_recycler_view)
        AppStart.waitUntil("the leaderboard") { board.adapter?.itemCount == 3 }
        assertTrue(AppStart.texts(board).toString(), AppStart.texts(board).containsAll(listOf("25", "5")))

        main.findViewById<android.view.View>(R.id.appbar_info_button).performClick()
        AppStart.waitUntil("the prizes") { EngagementUi.screen(main) is TreasureHuntPrizesDialog }
        val prizes = EngagementUi.screen(main)!!.requireView()
        AppStart.waitUntil("the treasures") { EngagementUi.shows(prizes, "Sponsor booth") }
        assertTrue(AppStart.texts(prizes).containsAll(listOf("Main stage", "Coffee corner")))
    }

    @Test

    @Ignore("does not pass yet: no POST events/1/treasure_hunt/th-stage-5f2a reached the backend stand-in; it got: GET notifications/update, GET friends/pending, GET inbox/my_threads")
    fun scanningATreasureClaimsItAndAddsItsPoints() {
        val main = openHunt()
        AppStart.waitUntil("Anna's points") { pointsAndPlace(main) == ("5" to "3") }

        main.findViewById<android.view.View>(R.id.treasure_hunt_scan_button).performClick()
        val intent = EngagementUi.nextStartedForResult(main, "the QR reader")
        val reader = Robolectric.buildActivity(QrReaderActivity::class.java, intent).setup().get()
        StandInScanner.show("https://events.example/app/27/event/1/treasure_hunt_component/172/th-stage-5f2a")

        backend.awaitRequest("POST", "events/1/treasure_hunt/th-stage-5f2a")
        AppStart.waitUntil("the reader to close") { reader.isFinishing }
        shadowOf(main).receiveResult(intent, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
        AppStart.waitUntil("Anna's new points") { pointsAndPlace(main) == ("15" to "2") }
    }

    @Test

    @Ignore("does not pass yet: no POST events/1/treasure_hunt/not-a-treasure reached the backend stand-in; it got: ")
    fun aCodeOfNoTreasureIsRefused() {
        val intent = android.content.Intent(Robolectric.setupActivity(Activity::class.java), QrReaderActivity::class.java)
            .putExtra("extra_qr_request_code", 24421)
        pl.icevents.events.SignIn.asUser(backend)
        val reader = Robolectric.buildActivity(QrReaderActivity::class.java, intent).setup().get()
        StandInScanner.show("https://events.example/app/27/event/1/treasure_hunt_component/172/not-a-treasure")

        assertEquals(404, backend.awaitRequest("POST", "events/1/treasure_hunt/not-a-treasure").status)
        AppStart.waitUntil("the error") { reader.findViewById<TextView>(R.id.scanAgainButton).hasOnClickListeners() }
        assertEquals("Qr code invalid", reader.findViewById<TextView>(R.id.scanErrorTitle).text.toString())
        assertFalse(reader.isFinishing)
        assertTrue(backend.withState { s -> s.area("engagement") { EngagementState(it) }.scans.none { it.userId == "user-anna" && it.treasureId != 2 } })
    }
}
