/*
 * Covers four flows on the main activity: the interest tag picker an event opens, background
 * preloading of an event's components, and the popup and agenda banners of an event joined with an
 * access code. A fresh backend is made in @Before and stopped in @After; the preload test swaps it
 * for one built from an edited seed. Both banner tests run servedBanners before joinDesignDays, so
 * the banners already point to local pictures when the app first loads them. They stop the picture
 * server only after the banner has been shown and touched.
 */
package tests.events

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import com.quaderel.app.ui.event.banner.BannerActivity
import com.quaderel.app.ui.main.MainActivity
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.io.File
import backend.Attachment
import backend.BackendStandIn
import backend.Banner
import com.quaderel.app.ui.event.tag.EventTagPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.Pictures
import pl.icevents.events.R
import pl.icevents.events.touch

/** Interest tags, preloading an event's components, and the event's popup, top and bottom banners. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class EventExtrasTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun startBackend() {
        backend = AppStart.backend()
    }

    @After
    fun stopBackend() {
        AppStart.stopBackend(backend)
    }

    @Test
    fun anEventWithTagsAsksForTheUsersInterestsAndSavesThem() {
        EventsUi.signInThroughLogin("anna@example.com", "secret123")
        val main = EventsUi.startOnDashboard("Baltic Data Forum")
        EventsUi.openEvent(main, "Baltic Data Forum")

        // The event asks for interests by starting the tag picker from the main activity; the test
        // builds that activity from the captured intent.
        val intent = EventsUi.nextStarted(main.get(), "the tag picker")
        assertEquals(EventTagPickerActivity::class.java.name, intent.component?.className)
        val picker = Robolectric.buildActivity(EventTagPickerActivity::class.java, intent).setup()
        AppStart.waitUntil("the event's tags") { EventsUi.shows(picker.get(), "Data engineer") && EventsUi.shows(picker.get(), "Analyst") }
        EventsUi.tap(picker.get(), "Analyst")
        picker.get().findViewById<View>(R.id.tagPickerSaveButton).touch()

        // The stored tag ids are compared with an ordered list, so they must come out in this
        // order.
        AppStart.waitUntil("the saved tags") { backend.withState { it.users.getValue("user-anna").tagIds.toList() } == listOf(1, 5) }
    }

    @Test
    fun joiningAnEventPreloadsItsComponentsInTheBackground() {
        // Daily Tech's logo and a picture in the resource "Code of conduct", served on this machine.
        val pictures = Pictures()
        val logo = pictures.url("daily-tech.png")
        val badge = pictures.url("badge.png")
        // The backend from @Before is stopped before it is replaced; @After then stops the new
        // one.
        backend.stop()
        // Kotlin's replace changes every match: each partner whose picture is null and whose
        // contact list is empty gets the logo as its picture, and the badge link's quotes are
        // escaped because the HTML sits inside a JSON string.
        backend = AppStart.backend(File("../stubs/backend/seed.json").readText()
            .replace("\"picture\": null, \"partners_contact_people\": []", "\"picture\": {\"id\": 9201, \"file_url\": \"$logo\", " +
                "\"file_thumbnail_200_url\": \"$logo\", \"meta\": {\"content_type\": \"image/png\"}}, \"partners_contact_people\": []")
            .replace("<p>Be kind to each other.</p>", "<p>Be kind to each other.</p><img src=\\\"$badge\\\">"))

        val main = EventsUi.startOnDashboard("Tech Summit 2027")
        EventsUi.openEvent(main, "Tech Summit 2027")

        // LoadComponentsScheduler queues one unique work per event; WorkManager runs it in the background.
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        AppStart.waitUntil("the preload work of event 1 to end") {
            // singleOrNull gives null while there is no work, or more than one, under the name;
            // isFinished also holds for failed or cancelled work, so the next line checks for
            // SUCCEEDED.
            work.getWorkInfosForUniqueWork("load_components_worker_tag_1").get().singleOrNull()?.state?.isFinished == true
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosForUniqueWork("load_components_worker_tag_1").get().single().state)
        // The logo (from the partners' data) and the picture (from the resources' data) are preloaded: Picasso has them
        // offline.
        AppStart.waitUntil("the preloaded pictures") { listOf(logo, badge).all { loadsOffline(it) } }
        pictures.stop()
    }

    private fun loadsOffline(url: String): Boolean {
        // Null while Picasso has not answered, then true or false from the callback.
        var loaded: Boolean? = null
        // With NetworkPolicy.OFFLINE Picasso answers only from its caches, so success means the
        // picture was already fetched by the preload.
        Picasso.get().load(url).networkPolicy(NetworkPolicy.OFFLINE).fetch(object : Callback {
            override fun onSuccess() { loaded = true }
            override fun onError(e: Exception?) { loaded = false }
        })
        AppStart.waitWhileTimePasses("Picasso") { loaded != null }
        return loaded!!
    }

    /** Serves the pictures of Design Days' banners on this machine (the seed's host is not reachable here). */
    private fun servedBanners(): Pictures {
        val pictures = Pictures()
        // Changes the backend's state in place: every banner of every component of event 2 is
        // rebuilt with the same fields except the image, whose link fields all point to a local
        // picture named after the banner's placement.
        backend.withState { s ->
            s.events.getValue(2).components.forEach { c ->
                c.banners.replaceAll { b ->
                    val url = pictures.url("${b.placement}.png")
                    Banner(b.id, b.componentId, b.eventId, b.targetComponentId, b.order, b.title, b.placement,
                        Attachment(b.image.id, url, b.image.fileName, url, url, b.image.contentType, b.image.height, b.image.width, b.image.size),
                        b.redirectUrl)
                }
            }
        }
        return pictures
    }

    @Test
    fun theEventsPopupBannerShowsAndOpensItsLink() {
        val pictures = servedBanners()
        val main = joinDesignDays()

        // The app goes to the background and comes back: the banner component shows its popup banner on
        // every return (display_every_x_times 1).
        main.pause().stop()
        // (the process counts as in the background once its last activity has been stopped for 700 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Coming back is what starts the banner activity, read next from the main activity's
        // started activities.
        main.start().resume()
        val intent = EventsUi.nextStarted(main.get(), "the popup banner")
        assertEquals(BannerActivity::class.java.name, intent.component?.className)
        val banner = Robolectric.buildActivity(BannerActivity::class.java, intent).setup()
        val image = banner.get().findViewById<ImageView>(R.id.banner_image)
        // A positive height and a click listener mean the picture is in and the banner can be
        // touched.
        AppStart.waitWhileTimePasses("the banner") { image.hasOnClickListeners() && image.height > 0 }
        image.touch()
        pictures.stop()

        // The touch opens the banner's redirect link with a view intent.
        val opened = shadowOf(banner.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://partner.example/design-days", opened.dataString)
    }

    @Test
    fun theAgendaShowsItsTopAndBottomBanners() {
        val pictures = servedBanners()
        val main = joinDesignDays()
        // The event's first screen is waited for before the side menu opens the Programme
        // component.
        AppStart.waitUntil("the event's first screen") { navDestination(main.get()) == R.id.eventInfoFragment }
        AppStart.openComponent(main.get(), "Programme")
        AppStart.waitUntil("the agenda") { navDestination(main.get()) == R.id.agendaFragment }

        val top = main.get().findViewById<ImageView>(R.id.general_schedule_top_banner_image_view)
        val bottom = main.get().findViewById<View>(R.id.general_schedule_bottom_banner_container)
        // The top banner is checked for its picture and click listener like the popup; the bottom
        // one only for being shown.
        AppStart.waitWhileTimePasses("the agenda's banners") { top.isShown && top.hasOnClickListeners() && top.height > 0 && bottom.isShown }
        top.touch()
        pictures.stop()
        val opened = shadowOf(main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://sponsor.example/agenda", opened.dataString)
    }

    /** Opens Design Days from the dashboard and enters its access code: the app joins it and loads its banners. */
    private fun joinDesignDays(): ActivityController<MainActivity> {
        val main = EventsUi.startOnDashboard("Design Days")
        val join = EventsUi.openJoinScreen(main, "Design Days")
        // The access code popup is a PopupWindow of the application, not a dialog, so it is found
        // through the application's shadow.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).let { app ->
            AppStart.waitUntil("the access code popup") { app.latestPopupWindow?.isShowing == true }
            app.latestPopupWindow
        }
        popup.contentView.findViewById<android.widget.EditText>(R.id.popup_access_code_edit_text).setText("DESIGN27")
        popup.contentView.findViewById<View>(R.id.popup_access_code_submit_button).touch()
        // Joining returns to the main activity, which then asks for the banners of component 203,
        // checked on the next line.
        EventsUi.joinAndReturn(main, join)
        AppStart.received(backend, "GET", "events/2/components/203/banners")
        return main
    }

    /**
     * Null while the nav controller has no current destination.
     */
    private fun navDestination(activity: MainActivity): Int? =
        androidx.navigation.Navigation.findNavController(activity, R.id.main_nav_host_fragment).currentDestination?.id
}
