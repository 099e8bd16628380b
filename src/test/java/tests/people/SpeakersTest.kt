/*
 * Checks the event's speakers screen as a signed-in user reaches it. The list loads from component
 * 103's speakers request. A search with no match says so, and a row opens the speaker's profile
 * with her session and tag. Banners written into the backend state before start show above and
 * below the list and open their link. Each test enters event 1 through PeopleUi and waits on each
 * screen before reading its views.
 */
package tests.people

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Attachment
import backend.Banner
import backend.Component
import com.google.gson.JsonParser
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment
import com.quaderel.app.ui.event.speakers.SpeakersFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.Pictures
import pl.icevents.events.R
import pl.icevents.events.touch

/** The event's speakers and a speaker's profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class SpeakersTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend

    @Test
    fun theSpeakersListOpensASpeakersProfile() {
        val main = PeopleUi.startInEvent(backend, "Speakers")
        PeopleUi.openComponent(main, "Speakers")
        val list = PeopleUi.waitForScreen<SpeakersFragment>(main).requireView()
            .findViewById<RecyclerView>(R.id.speakers_recycler_view)
        // Confirms the app asked for the speakers of component 103, the component the Speakers
        // entry opens.
        AppStart.received(backend, "GET", "events/1/components/103/speakers")
        // Both names are found by scrolling, so a speaker below the visible rows on the 320 by 640
        // dp screen is still reached.
        PeopleUi.scrollTo(list, "Maria Kowalczyk")
        PeopleUi.scrollTo(list, "John Smith")

        // a search that finds no speaker says so
        val search = AppStart.search(main, "Nobody")
        AppStart.waitForText(search, "No results found")

        PeopleUi.tapRow(list, "Maria Kowalczyk")
        val profile = PeopleUi.waitForScreen<SpeakerProfileFragment>(main).requireView()
        PeopleUi.waitFor(main, "Chief Scientist, Quantum Labs")
        PeopleUi.waitFor(main, "Opening keynote")   // her session, from the agenda
        // Her profile comes from its own request under the same component.
        AppStart.received(backend, "GET", "events/1/components/103/speaker/1")
        // her tag is drawn whole, within its group's drawn area
        val tag = AppStart.viewWithText(profile.findViewById(R.id.person_profile_chip_group), "Keynote")!!
        // getGlobalVisibleRect returns false when the tag is not drawn at all, giving 0, and a
        // clipped tag gives a shorter height, so only a tag drawn whole matches its own height.
        assertEquals("the drawn height of the tag Keynote", tag.height, Rect().let { if (tag.getGlobalVisibleRect(it)) it.height() else 0 })
    }

    @Test
    fun theSpeakersListShowsItsTopAndBottomBanners() {
        // Event 1 gets a banner component whose top and bottom banners go to its speakers (component 103), their
        // pictures served on this machine.
        val pictures = Pictures()
        // The banners are written before the app starts, so the first load of event 1 already
        // carries them.
        backend.withState { s ->
            val event = s.events.getValue(1)
            // Its position is one past the existing components, so it comes after all of them.
            val banners = Component(191, 1, "Sponsors", "BannerComponent", JsonParser.parseString("{\"display_every_x_times\": 1}"),
                event.components.size + 1, false, true, "c-191", 70, "https://img.events.example/icons/banner.png")
            event.components.add(banners)
            // forEachIndexed gives the top banner index 0 and the bottom one index 1, so their ids
            // are 1911 and 1912 and their positions 1 and 2.
            listOf("top" to "https://sponsor.example/speakers", "bottom" to "https://coffee.example/").forEachIndexed { i, (placement, link) ->
                val url = pictures.url("$placement.png")
                banners.banners.add(Banner(1911 + i, 191, 1, 103, i + 1, "Speakers $placement", placement,
                    Attachment(9191 + i, url, "$placement.png", url, url, "image/png", 120, 600, 0.0), link))
            }
        }
        val main = PeopleUi.startInEvent(backend, "Speakers")
        PeopleUi.openComponent(main, "Speakers")
        val view = PeopleUi.waitForScreen<SpeakersFragment>(main).requireView()
        val top = view.findViewById<View>(R.id.speakers_top_banner_image_view)
        val bottom = view.findViewById<View>(R.id.speakers_banner_container)
        val list = view.findViewById<View>(R.id.speakers_recycler_view)
        // the list's foot is padded by the bottom banner's height, so its last rows scroll out from under it
        AppStart.waitWhileTimePasses("the speakers' banners") {
            // Every condition has to hold at once; the padding only matches after the bottom
            // banner has been laid out at its real height.
            top.isShown && top.height > 0 && bottom.isShown && bottom.height > 0 && list.paddingBottom == bottom.height
        }

        AppStart.touch(main, top)
        // Reads started activities until none is left and keeps the last one, so any intent
        // started before the tap is passed over.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://sponsor.example/speakers", opened.dataString)
        // Stops the local picture server once the assertions have passed.
        pictures.stop()
    }
}
