/*
 * Covers writing threads on the feed wall of component 131 through the app's screens: a post with
 * a camera photo, a second post after switching channel, and an edit of an existing thread. Each
 * step waits for the screen or dialog it needs and triggers the action. It then takes the recorded
 * request from the backend and checks its query parameters against the thread the feed state
 * stored. The edit test places the user's typing before the thread's reload and waits half a
 * second after that reload before saving.
 */
package tests.feed

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import backend.FeedState
import org.junit.Assert.assertEquals
import org.junit.Before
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

/** Creating a post with a photo on the feed wall, and editing one's own post. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class PostThreadTest {

    @get:Rule
    val server = BackendRule()

    @Before
    fun camera() {
        // Runs before both tests; only the first one takes a photo.
        FeedApp.preparePhoto()
    }

    @Test
    fun postWithATakenPhotoAppearsOnTheWall() {
        val activity = FeedApp.open(server.backend, 131)
        FeedApp.waitForRow(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?")
        activity.findViewById<View>(R.id.bralaVoAddPostButton).touch()
        // The post screen is present once its text field can be found.
        AppStart.waitUntil("the post screen") { activity.findViewById<View>(R.id.postThreadEditText) != null }

        activity.findViewById<EditText>(R.id.postThreadEditText).setText("Slides from my talk are up")
        activity.findViewById<View>(R.id.postThreadAddPhotoButton).touch()
        AppStart.waitUntil("the add photo sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.launch_camera_text_view) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.launch_camera_text_view).touch()
        // Taking the photo leads to the upload to attachments that is awaited below, before the
        // post is sent.
        FeedApp.takePhoto(activity)

        val upload = AppStart.received(server.backend, "POST", "attachments")
        // Both the attachment view and an enabled post button are awaited before the touch, so the
        // post is sent with the photo attached.
        AppStart.waitUntil("the photo attached") { activity.findViewById<View>(R.id.postThreadAttachmentFrameLayout).isShown }
        AppStart.waitUntil("the post button enabled") { activity.findViewById<View>(R.id.postThreadPostButton).isEnabled }
        activity.findViewById<View>(R.id.postThreadPostButton).touch()

        // The first post goes to channel 1, the channel the wall shows first.
        val post = AppStart.received(server.backend, "POST", "events/1/components/131/feed_wall/channels/1/thread")
        assertEquals("Slides from my talk are up", post.query["message"])
        FeedApp.waitForRow(activity, R.id.bralaVoRecyclerView, "Slides from my talk are up")
        // The new thread is taken as the last in component 131's list; its message and image id
        // must match what the post sent.
        val thread = server.backend.withState { it.area("feed") { s -> FeedState(s) } }.walls.getValue(131).threads.last()
        assertEquals("Slides from my talk are up", thread.message)
        // The upload must have been answered with 200 for the post's image id to refer to a stored
        // image.
        assertEquals(upload.status, 200)
        assertEquals(post.query["image"]?.toInt(), thread.image?.id)

        // A post in the second channel brings the wall back on that channel. Back on the wall it loads its channels
        // again (the wall's third GET) and rebuilds the picker on the channel shown: the user picks once that is done.
        AppStart.waitUntil("the wall's channels again") { server.backend.requests("GET", "events/1/components/131/feed_wall").size >= 3 }
        // Gives the app 1 000 ms to show the rebuilt channel picker before position 1, the second
        // channel, is selected.
        AppStart.runFor("the channels shown", 1000)
        activity.findViewById<Spinner>(R.id.bralaVoChannelSpinner).setSelection(1)
        FeedApp.waitForRow(activity, R.id.bralaVoRecyclerView, "Is there a cloakroom at the venue?")
        activity.findViewById<View>(R.id.bralaVoAddPostButton).touch()
        AppStart.waitUntil("the post screen") { activity.findViewById<View>(R.id.postThreadEditText) != null }
        activity.findViewById<EditText>(R.id.postThreadEditText).setText("The cloakroom is by the entrance")
        AppStart.waitUntil("the post button enabled") { activity.findViewById<View>(R.id.postThreadPostButton).isEnabled }
        activity.findViewById<View>(R.id.postThreadPostButton).touch()
        // The second post must target channel 2, the one picked above.
        AppStart.received(server.backend, "POST", "events/1/components/131/feed_wall/channels/2/thread")
        FeedApp.waitForRow(activity, R.id.bralaVoRecyclerView, "The cloakroom is by the entrance")
    }

    @Test
    fun editingOnesPostSendsWhatTheUserTyped() {
        val activity = FeedApp.open(server.backend, 131)
        FeedApp.waitForRow(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?")
        // A lambda, so each call finds the field as it is at that moment; it is null until the
        // edit screen opens.
        val field = { activity.findViewById<EditText>(R.id.postThreadEditText) }
        // The edit button is looked up in the thread's options popup before the backend is held in
        // withState.
        val edit = FeedApp.popupOf(FeedApp.row(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?")
            .findViewById<View>(R.id.threadShareButton)).findViewById<View>(R.id.editButton)
        // The stand-in answers the edit screen's reload of the thread only after the user has typed.
        server.backend.withState {
            // Touching edit, seeing the thread's text in the field and replacing it all happen
            // within withState.
            edit.touch()
            AppStart.waitUntil("the post in the field") { field()?.text?.toString() == "Who is going to the Kotlin talk?" }
            field().setText("Who is going to the Kotlin keynote?")
        }
        // Once the reload of thread 2 is received, the test waits over 500 ms by the clock, so the
        // app has stored the reloaded thread before the save.
        AppStart.received(server.backend, "GET", "events/1/components/131/feed_wall/channels/1/thread/2")
        val reloaded = System.currentTimeMillis()
        AppStart.waitUntil("the reload stored") { System.currentTimeMillis() - reloaded > 500 }
        activity.findViewById<View>(R.id.postThreadPostButton).touch()
        val patch = AppStart.received(server.backend, "PATCH", "events/1/components/131/feed_wall/channels/1/thread/2")
        // The PATCH must carry the typed message, which shows the reload did not overwrite the
        // field.
        assertEquals("Who is going to the Kotlin keynote?", patch.query["message"])
    }
}
