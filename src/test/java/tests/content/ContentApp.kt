package tests.content

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation.directions.ViewIds
import backend.BackendStandIn
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.menu.MenuAdapter
import com.quaderel.app.ui.event.info.EventInfoFragment
import pl.icevents.events.AppStart
import pl.icevents.events.SignIn

/** The steps the content tests share: starting in event 1 as anna, opening its components, tapping texts. */
object ContentApp {

    /** Starts the app signed in as anna and enters event 1 from the dashboard, as the user does. */
    fun startInEvent(backend: BackendStandIn): MainActivity {
        SignIn.asUser(backend)
        val activity = AppStart.startApp()
        AppStart.enterEvent("Tech Summit 2027")
        AppStart.waitUntil("event 1's menu") { menuAdapter(activity).menuElements.any { it.component.label == "Exhibitors" } }
        return activity
    }

    /** Opens a component of the event from the side menu by its label (scrolled to, as the user does). */
    fun openComponent(activity: MainActivity, label: String) {
        val menu = activity.findViewById<RecyclerView>(ViewIds.side_menu_recycler_view)
        val position = menuAdapter(activity).menuElements.indexOfFirst { it.component.label == label }
        assertTrue("the side menu has no \"$label\": ${menuAdapter(activity).menuElements.map { it.component.label }}", position >= 0)
        menu.scrollToPosition(position)
        AppStart.waitUntil("\"$label\" in the side menu") { AppStart.viewWithText(menu, label) != null }
        tap(activity, label)
    }

    /** Taps the shown text (its nearest clickable ancestor). */
    fun tap(activity: MainActivity, text: String) {
        val view = AppStart.viewWithText(activity.window.decorView, text)
        assertNotNull("no view shows \"$text\": ${AppStart.texts(activity)}", view)
        var target: View = view!!
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    fun waitForText(activity: MainActivity, text: String) = try {
        AppStart.waitUntil("\"$text\" on screen") { AppStart.viewWithText(activity.window.decorView, text) != null }
    } catch (e: IllegalStateException) {
        throw AssertionError("${e.message}: ${AppStart.texts(activity)} on ${screen(activity)}")
    }

    private fun menuAdapter(activity: MainActivity) =
        activity.findViewById<RecyclerView>(ViewIds.side_menu_recycler_view).adapter as MenuAdapter

    /** The fragment the nav host shows. */
    fun screen(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment
}
