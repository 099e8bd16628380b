package pl.icevents.events

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.quaderel.app.ui.global.onboarding.OnboardingActivity
import com.quaderel.app.ui.main.MainActivity
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.net.URI
import org.robolectric.Robolectric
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
     * Starts MainActivity as a user's first launch does, finishes the onboarding it opens (as the user's Back or
     * last page does) and waits for the dashboard.
     */
    fun startApp(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val onboarding = shadowOf(activity).nextStartedActivityForResult
        check(onboarding?.intent?.component?.className == OnboardingActivity::class.java.name) { "no onboarding on first launch" }
        shadowOf(activity).receiveResult(onboarding.intent, Activity.RESULT_OK, null)
        waitUntil("the dashboard") {
            (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
                .navController.currentDestination?.id == R.id.dashboardFragment
        }
        return activity
    }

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
