/*
 * Tests the resource component: the category list, one category's resources, and a resource whose
 * page is loaded as HTML into a WebView. Each test enters through ContentApp.open, which waits for
 * the "Guides" category.
 */
package tests.content

import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule

/** Resource categories, a category's resources and a resource's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class ResourcesTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theCategoriesOfTheComponentAreShown() {
        val activity = ContentApp.open(server.backend, "Resources", "Guides")
        // The category list's request must have been sent by the time "Guides" is shown.
        assertTrue(server.backend.requests("GET", "events/1/components/165/www_resources").isNotEmpty())
        assertTrue(AppStart.texts(activity).toString(), "House rules" in AppStart.texts(activity))
    }

    @Test
    fun aCategoryListsItsResources() {
        val activity = ContentApp.open(server.backend, "Resources", "Guides")

        AppStart.tap(activity, "Guides")

        AppStart.waitForText(activity, "Getting there")
        // Both of the category's resources are listed; the first is awaited and the second then
        // read.
        assertTrue(AppStart.texts(activity).toString(), "Conference site" in AppStart.texts(activity))
        // the list of a category that has resources stands alone, no empty-list placeholder above it
        assertFalse(AppStart.screen(activity)!!.requireView().findViewById<android.view.View>(pl.icevents.events.R.id.empty_state).isShown)
    }

    @Test
    fun anHtmlResourceIsShownInTheWebView() {
        val activity = ContentApp.open(server.backend, "Resources", "Guides")
        AppStart.tap(activity, "Guides")
        AppStart.waitForText(activity, "Getting there")

        // The resource list has to be on screen before this tap, hence the wait above.
        AppStart.tap(activity, "Getting there")

        AppStart.waitUntil("the resource page") { AppStart.screen(activity) is ResourceDetailsWebViewFragment }
        val webView = AppStart.screen(activity)!!.requireView().findViewById<WebView>(pl.icevents.events.R.id.resourceWebView)
        // Robolectric's WebView shadow records the last loadData and loadDataWithBaseURL calls;
        // either way of loading is accepted.
        val loaded = shadowOf(webView).lastLoadData?.data ?: shadowOf(webView).lastLoadDataWithBaseURL?.data
        // The message shows what was loaded, and the non-null assertion fails if neither load
        // method was called.
        assertTrue(loaded.toString(), loaded!!.contains("Take tram 4 to the venue."))
    }
}
