package tests.feed

import android.view.View
import android.widget.EditText
import backend.FeedState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** Job 42: creating a post with a photo on the feed wall. */
@RunWith(RobolectricTestRunner::class)
class PostThreadTest {

    @get:Rule
    val server = BackendRule()

    @Before
    fun camera() {
        FeedApp.preparePhoto()
    }

    @Test
    fun postWithATakenPhotoAppearsOnTheWall() {
        val activity = FeedApp.open(server.backend, 131)
        FeedApp.waitForRow(activity, R.id.bralaVoRecyclerView, "Who is going to the Kotlin talk?")
        activity.findViewById<View>(R.id.bralaVoAddPostButton).performClick()
        AppStart.waitUntil("the post screen") { activity.findViewById<View>(R.id.postThreadEditText) != null }

        activity.findViewById<EditText>(R.id.postThreadEditText).setText("Slides from my talk are up")
        activity.findViewById<View>(R.id.postThreadAddPhotoButton).performClick()
        AppStart.waitUntil("the add photo sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.launch_camera_text_view) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.launch_camera_text_view).performClick()
        FeedApp.takePhoto(activity)

        val upload = AppStart.received(server.backend, "POST", "attachments")
        AppStart.waitUntil("the photo attached") { activity.findViewById<View>(R.id.postThreadAttachmentFrameLayout).isShown }
        AppStart.waitUntil("the post button enabled") { activity.findViewById<View>(R.id.postThreadPostButton).isEnabled }
        activity.findViewById<View>(R.id.postThreadPostButton).performClick()

        val post = AppStart.received(server.backend, "POST", "events/1/components/131/feed_wall/channels/1/thread")
        assertEquals("Slides from my talk are up", post.query["message"])
        FeedApp.waitForRow(activity, R.id.bralaVoRecyclerView, "Slides from my talk are up")
        val thread = server.backend.withState { it.area("feed") { s -> FeedState(s) } }.walls.getValue(131).threads.last()
        assertEquals("Slides from my talk are up", thread.message)
        assertEquals(upload.status, 200)
        assertEquals(post.query["image"]?.toInt(), thread.image?.id)
    }
}
