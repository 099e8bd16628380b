package tests.content

import backend.BackendStandIn
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.icevents.events.AppStart

/** Jobs 55 and 56: audio-visual categories and their items. */
@RunWith(RobolectricTestRunner::class)
class AudioVisualTest {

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
        ContentApp.openComponent(activity, "Audio & video")

        ContentApp.waitForText(activity, "Keynote recordings")
        assertTrue(backend.requests("GET", "events/1/components/166/audio_visuals").isNotEmpty())
        assertTrue(AppStart.texts(activity).toString(), "Podcasts" in AppStart.texts(activity))
    }

    @Test
    fun aLinkItemOfACategoryOpensItsLink() {
        val activity = ContentApp.startInEvent(backend)
        ContentApp.openComponent(activity, "Audio & video")
        ContentApp.waitForText(activity, "Keynote recordings")
        ContentApp.tap(activity, "Keynote recordings")
        ContentApp.waitForText(activity, "Opening keynote")
        assertTrue(AppStart.texts(activity).toString(), "Keynote slides" in AppStart.texts(activity))

        ContentApp.tap(activity, "Opening keynote")

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://video.events.example/opening", opened.dataString)
    }
}
