package tests.engagement

import android.os.Looper
import android.widget.TextView
import java.time.Duration
import com.quaderel.app.ui.event.gamification.GamificationFragment
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment
import com.quaderel.app.ui.event.gamification.info.GamificationInfoDialogFragment
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment
import com.quaderel.app.ui.qrreader.QrReaderActivity
import github.nisrulz.qreader.StandInScanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

/** The gamification hub and its scan of another attendee, the timed conversation and the add-friend prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class GamificationTest {

    @get:Rule
    val server = BackendRule()

    @Before
    fun scanner() {
        StandInScanner.reset()
        EngagementUi.grantCamera()
    }

    @Test
    fun scanningAnAttendeeStartsTheTimedTalkThatEndsInTheFriendPrompt() {
        val main = EngagementUi.startInComponent(server.backend, "Networking game")
        AppStart.waitUntil("the introduction") { EngagementUi.screen(main) is GamificationInfoDialogFragment }
        assertTrue(EngagementUi.shows(EngagementUi.screen(main)!!.requireView(), "Speed networking"))
        val hub = (main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!)
            .childFragmentManager.fragments.first { it is GamificationFragment }
        EngagementUi.screen(main)!!.requireView().findViewById<TextView>(R.id.infoButton).touch()
        AppStart.waitUntil("the introduction to close") { EngagementUi.screen(main) is GamificationFragment }

        hub.requireView().findViewById<TextView>(R.id.gamification_scan_button).touch()
        val intent = EngagementUi.nextStartedForResult(main, "the QR reader")
        assertEquals(24420, intent.getIntExtra("extra_qr_request_code", 0))
        val reader = Robolectric.buildActivity(QrReaderActivity::class.java, intent).setup().get()
        StandInScanner.show("https://events.example/app/27/user/user-olga/olga-hash")
        AppStart.waitUntil("the reader to close") { reader.isFinishing }
        // the dial's frames come only as the test lets time pass (unpaused, each frame moves the clock on: 2 min at once)
        ShadowChoreographer.setPaused(true)
        shadowOf(main).receiveResult(intent, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)

        AppStart.waitUntil("the timer") { EngagementUi.screen(main) is GamificationTimerFragment }
        val timer = EngagementUi.screen(main)!!.requireView()
        // the talk's dial runs for two minutes: from its first frame, one minute on it shows one minute
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("01 : 00", timer.findViewById<TextView>(R.id.gamification_timer_text).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("02 : 00", timer.findViewById<TextView>(R.id.gamification_timer_text).text.toString())
        timer.findViewById<TextView>(R.id.gamification_timer_button).touch()

        // (the touch's click comes as time passes, the clock standing still while the dial's frames are paused)
        // the prompt slides up into the window
        fun claim() = (EngagementUi.screen(main) as? GamificationFriendDialogFragment)?.view?.findViewById<TextView>(R.id.claimRewardPopupDialogClaimButton)
        AppStart.waitWhileTimePasses("the friend prompt") {
            claim()?.takeIf { it.isAttachedToWindow }?.let { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] + it.height <= it.rootView.height } == true
        }
        claim()!!.touch()
        // the prompt slides away before it sends
        AppStart.waitWhileTimePasses("POST friends") { server.backend.requests("POST", "friends").isNotEmpty() }
        val request = AppStart.received(server.backend, "POST", "friends")
        assertEquals("user-olga", request.form["user_identity_token"])
    }
}
