package tests.content

import android.content.Intent
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule

/** Jobs 55 and 56: audio-visual categories and their items. */
@RunWith(RobolectricTestRunner::class)
class AudioVisualTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun theCategoriesOfTheComponentAreShown() {
        val activity = ContentApp.open(server.backend, "Audio & video", "Keynote recordings")
        assertTrue(server.backend.requests("GET", "events/1/components/166/audio_visuals").isNotEmpty())
        assertTrue(AppStart.texts(activity).toString(), "Podcasts" in AppStart.texts(activity))
    }

    @Test
    fun aLinkItemOfACategoryOpensItsLink() {
        val activity = ContentApp.open(server.backend, "Audio & video", "Keynote recordings")
        AppStart.tap(activity, "Keynote recordings")
        AppStart.waitForText(activity, "Opening keynote")
        assertTrue(AppStart.texts(activity).toString(), "Keynote slides" in AppStart.texts(activity))

        AppStart.tap(activity, "Opening keynote")

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://video.events.example/opening", opened.dataString)
    }
}
