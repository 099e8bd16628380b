package pl.icevents.events

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.quaderel.app.ui.event.info.EventInfoFragment
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.global.onboarding.OnboardingActivity
import com.quaderel.data.database.RoomDB
import com.quaderel.app.ui.main.MainActivity
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.net.URI
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helpers: the backend stand-in the app is pointed at, and waiting for the app's background work.
 */
object AppStart {

    /**
     * Starts the backend stand-in with a seed (stubs/backend/seed.json by default) where the app looks for its server:
     * the application reads events.api.url when it starts, so the build sets it (app/pom.xml) and every test's
     * stand-in takes that port; without it, a free port, set for the applications made afterwards.
     */
    fun backend(seed: String = File("../stubs/backend/seed.json").readText()): BackendStandIn {
        freshDatabase()
        val port = System.getProperty("events.api.url")?.let { URI(it).port } ?: 0
        val backend = BackendStandIn(seed).start(port)
        System.setProperty("events.api.url", backend.baseUrl)
        Settings.Secure.putString(
            RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device"
        )
        // the provider the manifest declares for Picasso, created on start as the platform does
        Robolectric.setupContentProvider(PicassoProvider::class.java, "pl.icevents.events.com.squareup.picasso")
        return backend
    }

    /**
     * The app keeps one Room database in a static (RoomDB.getDatabase), which outlives a test's application in
     * the test JVM: each test's app gets a new one, as on a fresh install, not the events of the tests before.
     */
    fun freshDatabase() {
        val instance = RoomDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (instance.get(null) as RoomDB?)?.close()
        instance.set(null, null)
    }

    /**
     * Starts MainActivity as a user's first launch does, finishes the onboarding it opens (as the user's Back or
     * last page does) and waits for the dashboard.
     */
    /** The app's main screen that [startApp] started (paused behind a screen the app opens over it, as on a device). */
    lateinit var main: ActivityController<MainActivity>
        private set

    fun startApp(): MainActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil("the onboarding on first launch") {
            started = shadowOf(activity).nextStartedActivityForResult
            started != null
        }
        val onboarding = started!!
        check(onboarding.intent.component?.className == OnboardingActivity::class.java.name) { "no onboarding on first launch" }
        shadowOf(activity).receiveResult(onboarding.intent, Activity.RESULT_OK, null)
        waitUntil("the dashboard") {
            (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
                .navController.currentDestination?.id == R.id.dashboardFragment
        }
        return activity
    }

    /**
     * Taps the event [title] on the dashboard of the app [startApp] started and waits for the event's first screen (its
     * info). The app opens an event it has stored at once, else through its join screen: the user passes that (joining
     * when it asks) while the main screen waits paused behind it, and the main screen then opens the event.
     */
    fun enterEvent(title: String): MainActivity {
        val activity = main.get()
        waitUntil("\"$title\" on the dashboard") { viewWithText(activity.window.decorView, title) != null }
        var view: View? = viewWithText(activity.window.decorView, title)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "nothing takes a tap on \"$title\"" }.performClick()
        var join: Intent? = null
        waitUntil("the event's first screen or its join screen") {
            join = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == JoinEventActivity::class.java.name }
            join != null || screen(activity) is EventInfoFragment
        }
        join?.let { passJoinScreen(it) }
        waitUntil("the event's first screen (its info): ${texts(activity)}") { screen(activity) is EventInfoFragment }
        return activity
    }

    private fun passJoinScreen(intent: Intent) {
        main.pause()
        val join = Robolectric.buildActivity(JoinEventActivity::class.java, intent).setup()
        val button = join.get().findViewById<View>(R.id.join_event_join_button)
        val progress = join.get().findViewById<View>(R.id.join_event_progress_bar)
        var joined = false
        waitUntil("the join screen to close") {
            if (!joined && button.isShown && !progress.isShown) {
                joined = true
                button.performClick()
            }
            join.get().isFinishing
        }
        join.pause().stop().destroy()
        main.resume()
    }

    /** The screen the main activity's nav host shows. */
    fun screen(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Runs the main looper until [condition] holds, while the app's io threads answer (30 s at most). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The texts of the shown TextViews under [root], in layout order. */
    fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The shown view under [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
