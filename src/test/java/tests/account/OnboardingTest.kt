/*
 * Drives a first launch end to end: MainActivity must start OnboardingActivity for a result, and
 * the test builds that activity from the same intent. It then pages through with the next button,
 * finishes with done, and hands the OK result back to MainActivity, which must then reach the
 * dashboard destination. A second MainActivity built afterwards must start no activity for a
 * result, because the first run already went through the onboarding. The BackendRule field answers
 * the app's network calls during the test.
 */
package tests.account

import android.app.Activity
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.quaderel.app.ui.global.onboarding.OnboardingActivity
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class OnboardingTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun firstLaunchWalksThroughTheOnboardingOnce() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reads the intent MainActivity launched for a result; the same intent builds the
        // onboarding activity and is later matched when the result is delivered.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(OnboardingActivity::class.java.name, started.intent.component?.className)

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, started.intent).setup().get()
        // The pager is read both for its visible texts and for its current page index.
        val pager = onboarding.findViewById<ViewPager>(R.id.swipeable_pager)
        // Each page shows a title and a line on what the app offers there.
        AppStart.waitUntil("the first pages' texts") { AppStart.texts(pager).containsAll(listOf("Events", "Agenda")) && "" !in AppStart.texts(pager) }
        // Three presses starting from page 0 land on index 3, the page the next wait expects, so
        // the pager holds at least four pages.
        repeat(3) { onboarding.findViewById<View>(R.id.next_btn).touch() }
        AppStart.waitUntil("the last page") { pager.currentItem == 3 }
        assertTrue(AppStart.texts(pager).containsAll(listOf("People", "Meetings")) && "" !in AppStart.texts(pager))
        onboarding.findViewById<View>(R.id.done_btn).touch()
        // The done button must finish with RESULT_OK, the code forwarded to MainActivity below.
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)

        // Delivers the onboarding's result code to MainActivity for the request made with
        // started.intent; the dashboard check below waits on MainActivity after it receives this
        // result.
        shadowOf(main).receiveResult(started.intent, shadowOf(onboarding).resultCode, null)
        AppStart.waitUntil("the dashboard") {
            (main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as? NavHostFragment)
                ?.navController?.currentDestination?.id == R.id.dashboardFragment
        }

        // The next start goes straight to the dashboard.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppStart.waitUntil("the start") { true }
        // Null means the second launch started no activity for a result.
        assertNull(shadowOf(again).nextStartedActivityForResult)
    }
}
