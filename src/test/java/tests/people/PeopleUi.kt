package tests.people

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import app.navigation.directions.ViewIds
import com.quaderel.app.extension.navigate
import com.quaderel.app.menu.MenuAdapter
import com.quaderel.app.ui.event.info.EventInfoFragment
import com.quaderel.app.ui.main.MainActivity
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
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
        // Robolectric makes manifest providers only when asked: Picasso.get() needs its provider's context.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "pl.icevents.events.com.squareup.picasso")
        val main = AppStart.startApp()
        AppStart.waitUntil("the dashboard") { shows(main, "Tech Summit 2027") }
        return main
    }

    fun shows(root: View, text: String): Boolean = text in AppStart.texts(root)

    fun shows(activity: MainActivity, text: String): Boolean = shows(activity.window.decorView, text)

    fun waitFor(activity: MainActivity, text: String) =
        AppStart.waitUntil("\"$text\" among ${AppStart.texts(activity)}") { shows(activity, text) }

    /** Taps the shown view with [text] (the nearest view that takes clicks). */
    fun tap(root: View, text: String) {
        var view: View? = AppStart.viewWithText(root, text) ?: error("no \"$text\" among ${AppStart.texts(root)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "nothing takes a tap on \"$text\"" }.performClick()
        AppStart.waitUntil("the tap on \"$text\"") { true }
    }

    fun tap(activity: MainActivity, text: String) = tap(activity.window.decorView, text)

    /** Taps a tab of the bottom bar. */
    fun tab(activity: MainActivity, index: Int) {
        activity.findViewById<AHBottomNavigation>(R.id.main_bottom_navigation).setCurrentItem(index, true)
        AppStart.waitUntil("tab $index") { true }
    }

    /** Goes where the app's own NavDirections lead (when no tap leads there). */
    fun go(activity: MainActivity, directions: NavDirections) {
        activity.navigate(directions)
        AppStart.waitUntil("the navigation") { true }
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

    const val EVENT = "Tech Summit 2027"

    /** Starts signed in and enters event 1 from the dashboard, as the user does, until its side menu lists [label]. */
    fun startInEvent(backend: BackendStandIn, label: String, email: String = SignIn.ANNA): MainActivity {
        val main = startSignedIn(backend, email)
        AppStart.enterEvent(EVENT)
        AppStart.waitUntil("event 1's side menu with \"$label\"") { menuIndex(main, label) >= 0 }
        return main
    }

    private fun menuAdapter(main: MainActivity) = main.findViewById<RecyclerView>(ViewIds.side_menu_recycler_view).adapter as MenuAdapter

    private fun menuIndex(main: MainActivity, label: String) = menuAdapter(main).menuElements.indexOfFirst { it.component.label == label }

    /** Taps the side menu's entry [label] (scrolled to first, as the user does). */
    fun openComponent(main: MainActivity, label: String) {
        val menu = main.findViewById<RecyclerView>(ViewIds.side_menu_recycler_view)
        menu.scrollToPosition(menuIndex(main, label))
        AppStart.waitUntil("\"$label\" in the side menu") { shows(menu, label) }
        tap(menu, label)
    }
}
