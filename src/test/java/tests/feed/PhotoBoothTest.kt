/*
 * Exercises the photo booth of component 132 through the app's screens: uploading a camera photo,
 * reporting and deleting by long press, liking in a photo's details, and an upload that fails
 * while the backend is stopped. Each test starts with openBooth(), which gets past the onboarding
 * dialog and waits for the two seeded photos. photos() reads the grid adapter's current list, and
 * photoView() turns a photo id into its on-screen view through its position in that list. booth()
 * reads the stored photos of 132 after each request to confirm its effect.
 */
package tests.feed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.FeedState
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.privario.PrivaRioDomainModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import privario.PrivaRioAdapter
import pl.icevents.events.touch

/** The photo booth gallery with upload, report and delete, and a photo's details with like. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class PhotoBoothTest {

    /**
     * Each test gets its own rule, since JUnit creates a new instance per test.
     */
    @get:Rule
    val server = BackendRule()

    @Before
    fun camera() {
        // Runs before every test; the upload tests depend on it when they take a photo.
        FeedApp.preparePhoto()
    }

    /**
     * Reads booth 132 from the feed area at the time of the call; getValue throws if the state has
     * no such booth.
     */
    private fun booth() = server.backend.withState { it.area("feed") { s -> FeedState(s) } }.booths.getValue(132)

    /**
     * A null list becomes empty and null entries are dropped, so size checks count only real
     * photos; the cast expects the grid's adapter to be a PrivaRioAdapter.
     */
    private fun photos(activity: MainActivity): List<PrivaRioDomainModel> =
        (activity.findViewById<RecyclerView>(R.id.photo_booth_recycler_view).adapter as PrivaRioAdapter)
            .currentList.orEmpty().filterNotNull()

    /** Opens the photo booth and closes its onboarding popup, as a first-time visitor does. */
    private fun openBooth(): MainActivity {
        val activity = FeedApp.open(server.backend, 132)
        // The onboarding popup is a dialog, so its button is found through the latest dialog, and
        // it is only touched once that lookup succeeds.
        AppStart.waitUntil("the onboarding popup") {
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.onboardingButton) != null
        }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.onboardingButton).touch()
        // Two is the seeded photo count; the tests below count on photo ids 1 and 2 being these
        // two.
        AppStart.waitUntil("the two seeded photos") { photos(activity).size == 2 }
        return activity
    }

    private fun photoView(activity: MainActivity, photoId: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.photo_booth_recycler_view)
        // An unknown id gives -1, and a photo without a bound view holder gives null, so the !!
        // fails in both cases instead of returning a wrong view.
        val position = photos(activity).indexOfFirst { it.id == photoId }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun galleryUploadsATakenPhoto() {
        val activity = openBooth()

        activity.findViewById<View>(R.id.photo_booth_add_photo_button).touch()
        // The add-photo sheet is also a dialog, so its camera option is reached through
        // ShadowDialog.
        AppStart.waitUntil("the add photo sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.launch_camera_text_view) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.launch_camera_text_view).touch()
        FeedApp.takePhoto(activity)

        // The image goes to attachments first, and the booth POST then sends the attachment id as
        // its image parameter, which is compared below with the stored photo's image id.
        AppStart.received(server.backend, "POST", "attachments")
        val added = AppStart.received(server.backend, "POST", "events/1/components/132/photo_booth")
        // Three is the two seeded photos plus the upload; the new photo is taken as the last
        // stored one.
        AppStart.waitUntil("the new photo in the grid") { photos(activity).size == 3 }
        val photo = booth().photos.last()
        assertEquals("user-anna", photo.userId)
        assertEquals(added.query["image"]?.toInt(), photo.image.id)
    }

    @Test
    fun longPressReportsAnothersPhotoAndDeletesOnesOwn() {
        val activity = openBooth()

        // Photo 1 is another user's, so its long-press options offer report; the report stores the
        // signed-in user in its reportedBy.
        FeedApp.popupOfLongClick(photoView(activity, 1)).findViewById<View>(R.id.optionsReportButton).touch()
        AppStart.received(server.backend, "POST", "events/1/components/132/photo_booth/1/report_photo")
        assertEquals(setOf("user-anna"), booth().photos.first { it.id == 1 }.reportedBy.toSet())

        // Photo 2 is the user's own, so its options hold delete; both the grid and the stored
        // booth must lose it.
        FeedApp.popupOfLongClick(photoView(activity, 2)).findViewById<View>(R.id.optionsDeleteButton).touch()
        AppStart.received(server.backend, "DELETE", "events/1/components/132/photo_booth/2")
        AppStart.waitUntil("the deleted photo gone") { photos(activity).none { it.id == 2 } }
        assertTrue(booth().photos.none { it.id == 2 })
    }

    @Test
    fun photoDetailsShowTheAuthorAndLikeThePhoto() {
        val activity = openBooth()

        // Opening a photo shows its details; the author's name and the formatted date are what is
        // checked there.
        photoView(activity, 1).touch()
        FeedApp.waitForText(activity, "Ben Kowalski")
        assertTrue(FeedApp.shows(activity, "01 DEC 2026"))
        // the photos first come from the event's preload; the booth's own load, answered before the like, is stored
        // before the user likes (stored after it, it would show the photo unliked until the next load)
        AppStart.waitUntil("the booth's own load") { server.backend.requests("GET", "events/1/components/132/photo_booth").size >= 2 }
        // Gives the app 1 000 ms after the second GET so that answer is stored before the like is
        // touched.
        AppStart.runFor("the load stored", 1_000)
        activity.findViewById<View>(R.id.photo_like_image_view).touch()

        // The exact body the backend returned for the like must be one rate.
        assertEquals("{\"rates\":1}", AppStart.received(server.backend, "POST", "events/1/components/132/photo_booth/1/like").responseBody)
        AppStart.waitUntil("the filled heart") { activity.findViewById<View>(R.id.photo_like_filled_image_view).isShown }
        assertEquals(setOf("user-anna"), booth().photos.first { it.id == 1 }.likedBy.toSet())
    }

    /** The device is online, the server is not: the upload's error says so. */
    @Test
    fun anUploadWithTheServerDownShowsTheError() {
        val activity = openBooth()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Robolectric's active network is given the internet capability, so the device counts as
        // online; stopping the backend afterwards makes the upload fail at the server, not for
        // lack of a network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        server.backend.stop()

        activity.findViewById<View>(R.id.photo_booth_add_photo_button).touch()
        AppStart.waitUntil("the add photo sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.launch_camera_text_view) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.launch_camera_text_view).touch()
        FeedApp.takePhoto(activity)

        AppStart.waitUntil("the upload error") {
            // Only a showing dialog that holds the server-unavailable text counts, so the
            // add-photo sheet that was shown earlier doesn't satisfy the wait.
            ShadowDialog.getLatestDialog()?.let { it.isShowing && AppStart.viewWithText(it.window!!.decorView, activity.getString(R.string.error_server_unavailable)) != null } == true
        }
        // The stored booth still holds only the two seeded photos.
        assertEquals(2, booth().photos.size)
    }
}
