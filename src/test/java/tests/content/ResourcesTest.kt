package tests.content

import backend.BackendStandIn
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart

/** Jobs 52, 53 and 54: resource categories, a category's resources and a resource's page. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = AppStart.backend()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun theCategoriesOfTheComponentAreShown() {
        val activity = ContentApp.startInEvent(backend)
        ContentApp.openComponent(activity, "Resources")

        ContentApp.waitForText(activity, "Guides")
        assertTrue(backend.requests("GET", "events/1/components/165/www_resources").isNotEmpty())
        assertTrue(AppStart.texts(activity).toString(), "House rules" in AppStart.texts(activity))
    }

    @Test
    fun aCategoryListsItsResources() {
        val activity = ContentApp.startInEvent(backend)
        ContentApp.openComponent(activity, "Resources")
        ContentApp.waitForText(activity, "Guides")

        ContentApp.tap(activity, "Guides")

        ContentApp.waitForText(activity, "Getting there")
        assertTrue(AppStart.texts(activity).toString(), "Conference site" in AppStart.texts(activity))
    }

    @Test
    fun anHtmlResourceIsShownInTheWebView() {
        val activity = ContentApp.startInEvent(backend)
        ContentApp.openComponent(activity, "Resources")
        ContentApp.waitForText(activity, "Guides")
        ContentApp.tap(activity, "Guides")
        ContentApp.waitForText(activity, "Getting there")

        ContentApp.tap(activity, "Getting there")

        AppStart.waitUntil("the resource page") { ContentApp.screen(activity) is ResourceDetailsWebViewFragment }
        val webView = ContentApp.screen(activity)!!.requireView().findViewById<WebView>(pl.icevents.events.R.id.resourceWebView)
        val loaded = shadowOf(webView).lastLoadData?.data ?: shadowOf(webView).lastLoadDataWithBaseURL?.data
        assertTrue(loaded.toString(), loaded!!.contains("Take tram 4 to the venue."))
    }
}
