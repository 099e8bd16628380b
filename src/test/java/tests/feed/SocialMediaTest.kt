package tests.feed

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

/** The social media news feed with its channel filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class SocialMediaTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun newsOfAllChannelsShowAndTheFilterHidesAChannel() {
        val activity = FeedApp.open(server.backend, 133)
        // a row shows its channel's name as the title and the post's message
        FeedApp.waitForText(activity, "Early bird tickets end on Friday.")
        assertTrue(FeedApp.shows(activity, "Meet the first ten speakers of this year's summit."))
        AppStart.received(server.backend, "GET", "events/1/components/133/news_social_media/get_list")

        activity.findViewById<View>(R.id.appbar_filter_button).touch()
        AppStart.waitUntil("the channel filter") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppStart.viewWithText(it, "Tech Summit on X") } != null
        }
        val filter = ShadowDialog.getLatestDialog().window!!.decorView
        FeedApp.tap(activity, "Tech Summit on X", filter)
        filter.findViewById<View>(R.id.filters_apply_button).touch()

        // the list is emptied and filled again: the Facebook news come back without the X news
        AppStart.waitUntil("only the Facebook news") {
            !FeedApp.shows(activity, "Early bird tickets end on Friday.") && FeedApp.shows(activity, "Meet the first ten speakers of this year's summit.")
        }
    }
}
