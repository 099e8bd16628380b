package tests.people

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.quaderel.app.extension.navigate
import com.quaderel.app.ui.main.MainActivity
import pl.icevents.events.AppStart
import pl.icevents.events.R
import pl.icevents.events.SignIn

/** What the people tests do as a user: start signed in, use the bottom bar, tap texts, look at the screen shown. */
object PeopleUi {

    const val FRIENDS_TAB = 1
    const val INBOX_TAB = 2
    const val NOTIFICATIONS_TAB = 3
    const val MY_PROFILE_TAB = 4

    /** Starts the app signed in as anna (or [email]) and waits for the dashboard. */
    fun startSignedIn(backend: BackendStandIn, email: String = SignIn.ANNA): MainActivity {
        SignIn.asUser(backend, email)
        val main = AppStart.startApp()
        AppStart.waitUntil("the dashboard") { shows(main, AppStart.EVENT) }
        return main
    }

    fun shows(root: View, text: String): Boolean = text in AppStart.texts(root)

    fun shows(activity: MainActivity, text: String): Boolean = shows(activity.window.decorView, text)

    fun waitFor(activity: MainActivity, text: String) =
        AppStart.waitUntil("\"$text\" among ${AppStart.texts(activity)}") { shows(activity, text) }

    /** Taps the shown view with [text] (the nearest view that takes clicks). */
    fun tap(root: View, text: String) {
        AppStart.tap(root, text)
        AppStart.waitUntil("the tap on \"$text\"") { true }
    }

    fun tap(activity: MainActivity, text: String) = tap(activity.window.decorView, text)

    /** Taps a tab of the bottom bar. */
    fun tab(activity: MainActivity, index: Int) {
        AppStart.touch(activity, AppStart.bottomTab(activity, index))
        AppStart.waitUntil("tab $index") { true }
    }

    /** The fragment the main navigation shows. */
    fun screen(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.last()
    }

    /** Waits until the screen shown is a [T] and its view exists. */
    inline fun <reified T : Fragment> waitForScreen(activity: MainActivity): T {
        AppStart.waitUntil("the ${T::class.java.simpleName}") { screen(activity).let { it is T && it.view != null } }
        return screen(activity) as T
    }

    /** Scrolls [list] until a row shows [text] (waiting for the rows to come). */
    fun scrollTo(list: RecyclerView, text: String) {
        AppStart.waitUntil("a row \"$text\" in the list") {
            shows(list, text) || (0 until (list.adapter?.itemCount ?: 0)).any { i ->
                list.scrollToPosition(i)
                list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.right, list.bottom)
                shows(list, text)
            }
        }
    }

    /** Taps the row of [list] whose texts hold [text]. */
    fun tapRow(list: RecyclerView, text: String) {
        scrollTo(list, text)
        tap(list, text)
    }

    /** Starts signed in and enters event 1 from the dashboard, as the user does, until its side menu lists [label]. */
    fun startInEvent(backend: BackendStandIn, label: String, email: String = SignIn.ANNA): MainActivity =
        AppStart.startInEvent(backend, label, email)

    fun openComponent(main: MainActivity, label: String) = AppStart.openComponent(main, label)
}
