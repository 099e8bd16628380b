/*
 * Tests the treasure hunt screen, its introduction and prizes dialogs, and claiming a treasure
 * through the QR reader, each on a fresh backend built from the seed file. @Before points the
 * seed's two picture links at locally served pictures, resets StandInScanner and grants the
 * camera; @After stops the picture server and then the backend. openHunt closes the introduction
 * only once its picture has been laid out, then waits for the leaderboard request. A claim passes
 * through the hunt starting the reader for a result, the scanner showing a code, and the reader's
 * result being handed back to the hunt by hand.
 */
package tests.engagement

import android.animation.ValueAnimator
import android.app.Activity
import android.os.SystemClock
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File
import pl.icevents.events.AppStart
import pl.icevents.events.Pictures
import pl.icevents.events.R
import pl.icevents.events.touch

/** The treasure hunt's progress, leaderboard and prizes; claiming a treasure by its QR code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class TreasureHuntTest {

    private lateinit var backend: BackendStandIn
    private val pictures = Pictures()

    /** The seed with the hunt's pictures served on this machine (the introduction shows once its picture is in). */
    @Before
    fun startBackend() {
        // String.replace leaves the seed as it is when a link is not found, so these links must
        // match the seed's text exactly for the pictures to come from the local server.
        backend = AppStart.backend(File("../stubs/backend/seed.json").readText()
            .replace("https://img.events.example/treasure/intro.png", pictures.url("intro.png"))
            .replace("https://img.events.example/treasure/prizes.png", pictures.url("prizes.png")))
        StandInScanner.reset()
        EngagementUi.grantCamera()
    }

    @After
    fun stopBackend() {
        pictures.stop()
        AppStart.stopBackend(backend)
    }

    /** Opens the treasure hunt, closes its introduction and waits for Anna's points and the leaderboard. */
    private fun openHunt(): MainActivity {
        val main = EngagementUi.startInComponent(backend, "Treasure hunt")
        AppStart.waitUntil("the introduction") { EngagementUi.screen(main) is TreasureHuntOnboardingDialog }
        val intro = EngagementUi.screen(main) as TreasureHuntOnboardingDialog
        assertTrue(EngagementUi.shows(intro.requireView(), "Welcome to the treasure hunt"))
        // the user reads it once its picture is in and the dialog has taken its rounded shape (the picture's last step)
        AppStart.waitWhileTimePasses("the introduction laid out with its picture") {
            // Either the container or the scroll view taking the outline clip counts, so the check
            // passes whichever of the two gets the rounded shape.
            intro.requireView().findViewById<android.view.View>(R.id.container).clipToOutline ||
                intro.requireView().findViewById<android.view.View>(R.id.scroll).clipToOutline
        }
        intro.requireView().findViewById<TextView>(R.id.button).touch()
        AppStart.waitUntil("the hunt") { EngagementUi.screen(main) is TreasureHuntFragment }
        AppStart.received(backend, "GET", "events/1/components/172/treasure_hunt/leaderboard")
        return main
    }

    /**
     * Points and place as text, compared as a pair so one check covers both: before a scan they
     * read 5 and 3.
     */
    private fun pointsAndPlace(main: MainActivity): Pair<String, String> =
        main.findViewById<TextView>(R.id.treasure_hunt_points_text_view).text.toString() to
            main.findViewById<TextView>(R.id.treasure_hunt_place_text_view).text.toString()

    @Test
    fun theHuntShowsMyPointsTheLeaderboardAndThePrizes() {
        val main = openHunt()

        AppStart.waitUntil("Anna's points") { pointsAndPlace(main) == ("5" to "3") }
        val board = main.findViewById<RecyclerView>(R.id.treasure_hunt_recycler_view)
        AppStart.waitUntil("the leaderboard") { board.adapter?.itemCount == 3 }
        // the rows are tall on the test device's small screen: the user scrolls through the board
        val shown = (0 until 3).flatMap { row ->
            board.scrollToPosition(row)
            // scrollToPosition only asks for a layout, so the row's view holder exists only after
            // the next layout pass.
            AppStart.waitUntil("leaderboard row ${row + 1}") { board.findViewHolderForAdapterPosition(row) != null }
            AppStart.texts(board.findViewHolderForAdapterPosition(row)!!.itemView)
        }
        // The texts of all three rows are flattened into one list, so each value may sit on any
        // row.
        assertTrue(shown.toString(), shown.containsAll(listOf("25", "5", "Anna Nowak")))

        main.findViewById<android.view.View>(R.id.appbar_info_button).touch()
        AppStart.waitUntil("the prizes") { EngagementUi.screen(main) is TreasureHuntPrizesDialog }
        val prizes = EngagementUi.screen(main)!!.requireView()
        // The treasures come in after the dialog shows, so their text is waited for before the
        // others are checked.
        AppStart.waitWhileTimePasses("the treasures") { EngagementUi.shows(prizes, "Sponsor booth") }
        assertTrue(AppStart.texts(prizes).containsAll(listOf("Main stage", "Coffee corner")))
    }

    @Test
    fun scanningATreasureClaimsItAndAddsItsPoints() {
        val main = openHunt()
        AppStart.waitUntil("Anna's points") { pointsAndPlace(main) == ("5" to "3") }

        main.findViewById<android.view.View>(R.id.treasure_hunt_scan_button).touch()
        // The intent the hunt started for a result; it is also the key receiveResult uses to route
        // the reply back below.
        val intent = EngagementUi.nextStartedForResult(main, "the QR reader")
        val reader = Robolectric.buildActivity(QrReaderActivity::class.java, intent).setup().get()
        // The last path segment of the scanned link is the code the claim is posted under, as the
        // next line's path shows.
        StandInScanner.show("https://events.example/app/27/event/1/treasure_hunt_component/172/th-stage-5f2a")

        AppStart.received(backend, "POST", "events/1/treasure_hunt/th-stage-5f2a")
        // A successful claim finishes the reader, unlike the refused one in
        // aCodeOfNoTreasureIsRefused, which keeps it open.
        AppStart.waitUntil("the reader to close") { reader.isFinishing }
        // Robolectric does not deliver results between activities built apart; receiveResult hands
        // the reader's result code and intent to the hunt as an onActivityResult would.
        shadowOf(main).receiveResult(intent, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
        // The claim adds 10 points, from 5 to 15, and moves the user from third to second place.
        AppStart.waitUntil("Anna's new points") { pointsAndPlace(main) == ("15" to "2") }
    }

    /** With animations off (a device setting) the introduction the user closes goes at once, before its picture comes in. */
    @Test
    fun closingTheIntroductionBeforeItsPictureLeavesTheHunt() {
        // A duration scale of 0 makes every animator end at once, so the dialog closes without an
        // exit animation.
        ValueAnimator.setDurationScale(0f)
        val main = EngagementUi.startInComponent(backend, "Treasure hunt")
        AppStart.waitUntil("the introduction") { EngagementUi.screen(main) is TreasureHuntOnboardingDialog }
        val intro = EngagementUi.screen(main) as TreasureHuntOnboardingDialog
        intro.requireView().findViewById<TextView>(R.id.button).touch()
        AppStart.waitUntil("the hunt") { EngagementUi.screen(main) is TreasureHuntFragment }
        // two seconds pass on the hunt, while the picture comes in
        val later = SystemClock.uptimeMillis() + 2_000
        // Ends once the clock has moved more than 2 000 ms past the start; the points check after
        // it shows the hunt still works after the picture's late arrival.
        AppStart.waitWhileTimePasses("two seconds on") { SystemClock.uptimeMillis() > later }
        AppStart.waitUntil("Anna's points") { pointsAndPlace(main) == ("5" to "3") }
    }

    @Test
    fun aCodeOfNoTreasureIsRefused() {
        // The reader is started here from a bare Activity rather than from the hunt, with the
        // request code extra set on the intent.
        val intent = android.content.Intent(Robolectric.setupActivity(Activity::class.java), QrReaderActivity::class.java)
            .putExtra("extra_qr_request_code", 24421)
        pl.icevents.events.SignIn.asUser(backend)
        val reader = Robolectric.buildActivity(QrReaderActivity::class.java, intent).setup().get()
        StandInScanner.show("https://events.example/app/27/event/1/treasure_hunt_component/172/not-a-treasure")

        // The backend answers the unknown treasure code with status 404.
        assertEquals(404, AppStart.received(backend, "POST", "events/1/treasure_hunt/not-a-treasure").status)
        // The scan-again button gets its click listener together with the error view, so the
        // listener marks the error as shown.
        AppStart.waitUntil("the error") { reader.findViewById<TextView>(R.id.scanAgainButton).hasOnClickListeners() }
        assertEquals("Invalid QR code", reader.findViewById<TextView>(R.id.scanErrorTitle).text.toString())
        assertFalse(reader.isFinishing)
        // Only scans of treasure 2 may exist for this user; any scan of another treasure would
        // mean the refused code was recorded.
        assertTrue(backend.withState { s -> s.area("engagement") { EngagementState(it) }.scans.none { it.userId == "user-anna" && it.treasureId != 2 } })
    }

    /** With animations off the prizes the user closes go at once, before their picture comes in. */
    @Test
    fun closingThePrizesBeforeTheirPictureLeavesTheHunt() {
        ValueAnimator.setDurationScale(0f)
        val main = openHunt()
        main.findViewById<android.view.View>(R.id.appbar_info_button).touch()
        AppStart.waitUntil("the prizes") { EngagementUi.screen(main) is TreasureHuntPrizesDialog }
        EngagementUi.screen(main)!!.requireView().findViewById<TextView>(R.id.closeButton).touch()
        AppStart.waitUntil("the hunt") { EngagementUi.screen(main) is TreasureHuntFragment }
        // Two seconds on the hunt let the prizes picture arrive after its dialog has gone.
        val later = SystemClock.uptimeMillis() + 2_000
        AppStart.waitWhileTimePasses("two seconds on") { SystemClock.uptimeMillis() > later }
        AppStart.waitUntil("Anna's points") { pointsAndPlace(main) == ("5" to "3") }
    }
}
