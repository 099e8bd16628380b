/*
 * Robolectric tests for the audio-visual component, each opened through ContentApp. The first
 * checks that its list was fetched from component 166 and shows the "Podcasts" category. The
 * second opens a category, then checks that a link item starts an ACTION_VIEW intent for its
 * address and that a file item's download icon queues exactly one DownloadManager request for the
 * file's address.
 */
package tests.content

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** Audio-visual categories and their items. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class AudioVisualTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theCategoriesOfTheComponentAreShown() {
        val activity = ContentApp.open(server.backend, "Audio & video", "Keynote recordings")
        // The request check proves the categories came from the backend; the text list is the
        // failure message.
        assertTrue(server.backend.requests("GET", "events/1/components/166/audio_visuals").isNotEmpty())
        assertTrue(AppStart.texts(activity).toString(), "Podcasts" in AppStart.texts(activity))
    }

    @Test
    fun aLinkItemOfACategoryOpensItsLink() {
        val activity = ContentApp.open(server.backend, "Audio & video", "Keynote recordings")
        // Tapping the category opens its items.
        AppStart.tap(activity, "Keynote recordings")
        AppStart.waitForText(activity, "Opening keynote")
        assertTrue(AppStart.texts(activity).toString(), "Keynote slides" in AppStart.texts(activity))

        AppStart.tap(activity, "Opening keynote")

        // nextStartedActivity yields the next intent Robolectric recorded as started by the
        // activity.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://video.events.example/opening", opened.dataString)

        // a file item's download icon shows a picture and downloads the file
        val row = AppStart.viewWithText(activity.window.decorView, "Keynote slides")!!.parent as View
        // The icon is looked up in the parent of the item's title, the item's row.
        val icon = row.findViewById<ImageView>(R.id.audioVisualDownloadIcon)
        assertNotNull("the download icon shows a picture", icon.drawable)
        AppStart.touch(activity, icon)
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The shadow counts the requests enqueued; exactly one must name the file's address.
        assertEquals(1, downloads.requestCount)
        assertEquals("https://files.events.example/keynote.pdf", shadowOf(downloads.getRequest(0)).uri.toString())
    }
}
