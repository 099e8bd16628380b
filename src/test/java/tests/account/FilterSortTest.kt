/*
 * Opens the filter and sort dialogs directly through global navigation actions and checks what
 * each one hands back through a ViewModel scoped to the activity. The test builds the dialog
 * arguments itself, waits with shownDialog until the dialog's view exists, touches a row and then
 * reads the ViewModel that the list screens share with the dialog. No backend data is checked: the
 * result is read only from FilterViewModel or SortViewModel.
 */
package tests.account

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import app.navigation.directions.GlobalNavigationDirections
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.model.sort.SortItem
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.filter.FilterDialogFragment
import com.quaderel.app.ui.widget.sort.SortDialogFragment
import filter.FilterViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import reflect.capture.factory.SortViewModel
import pl.icevents.events.touch

/** The filter and sort dialogs the lists open (agenda, attendees, quizzes...): their choice reaches the list's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class FilterSortTest {

    @get:Rule
    val server = BackendRule()

    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment

    /**
     * Reified so that the type test in both lines refers to T. The wait requires a T whose view
     * exists, and single then throws if the nav host holds more than one T.
     */
    private inline fun <reified T : Fragment> shownDialog(activity: MainActivity): T {
        AppStart.waitUntil("the dialog") { navHost(activity).childFragmentManager.fragments.any { it is T && it.view != null } }
        return navHost(activity).childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun filterDialogHandsBackTheUntickedItems() {
        val activity = AppStart.startApp()
        navHost(activity).navController.navigate(
            GlobalNavigationDirections.actionGlobalFilterDialogFragment(
                arrayOf(FilterItem("talks", "Talks", "#ff0000"), FilterItem("workshops", "Workshops", "#00ff00"))
            )
        )
        val dialog = shownDialog<FilterDialogFragment>(activity)
        val workshops = AppStart.viewWithText(dialog.requireView(), "Workshops")!!
        (workshops.parent as View).touch()
        dialog.requireView().findViewById<View>(R.id.filters_apply_button).touch()

        // The ViewModel is fetched with the activity's factory and the activity as owner, so this
        // is the same instance the dialog wrote to.
        val chosen = ViewModelProviders.of(activity, activity.viewModelFactory)[FilterViewModel::class.java].filterItems.value!!
        // Two items both start ticked; touching Workshops unticks it, so the map expected after
        // apply is talks true and workshops false.
        assertEquals(mapOf("talks" to true, "workshops" to false), chosen.associate { it.id to it.isChecked })
    }

    @Test
    fun sortDialogHandsBackTheChosenOrder() {
        val activity = AppStart.startApp()
        navHost(activity).navController.navigate(
            GlobalNavigationDirections.actionGlobalSortDialogFragment(
                arrayOf(SortItem(1, "Newest", true), SortItem(2, "Most liked", false)), null, -1, null
            )
        )
        val dialog = shownDialog<SortDialogFragment>(activity)
        // Starting at the text view itself, the sequence climbs through parents until it finds a
        // view with a click listener, and that view is touched; first throws if none is found.
        AppStart.viewWithText(dialog.requireView(), "Most liked")!!.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.touch()

        val sortViewModel = ViewModelProviders.of(activity, activity.viewModelFactory)[SortViewModel::class.java]
        // The sort choice may be posted after the touch, so the value is polled until it is set.
        AppStart.waitUntil("the chosen order") { sortViewModel.sortItems.value != null }
        val chosen = sortViewModel.sortItems.value!!
        // Newest starts checked; after Most liked is chosen, only id 2 may remain checked.
        assertEquals(listOf(2), chosen.filter { it.isChecked }.map { it.id })
    }
}
