/*
 * Tests a feed thread in component 131 of event 1: reading its comments, adding one, and editing
 * and deleting the user's own. The send helper types into the comment field and waits for the
 * field to empty, which is how the test knows the app has had the server's answer. Each step then
 * checks the request the backend received and, through thread1, the thread as the backend stores
 * it. Rows are found by their text through FeedApp, which scrolls a list when the row is off
 * screen.
 */
package tests.feed

import android.view.View
import android.widget.EditText
import backend.FeedState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

/** A thread with its comments; adding a comment, editing and deleting one's own. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class FeedThreadTest {

    @get:Rule
    val server = BackendRule()

    /**
     * Reads thread 1 of wall 131 from the backend's feed area as FeedState; getValue throws if the
     * wall is missing, and first throws if the thread is.
     */
    private fun thread1() = server.backend.withState { it.area("feed") { s -> FeedState(s) } }.walls.getValue(131).threads.first { it.id == 1 }

    private fun send(activity: android.app.Activity, text: String) {
        activity.findViewById<EditText>(R.id.bralaVoThreadCommentEditText).setText(text)
        // The button is touched only once it is enabled, so the typed text is in place before
        // sending.
        AppStart.waitUntil("the send button enabled") { activity.findViewById<View>(R.id.bralaVoThreadSendButton).isEnabled }
        activity.findViewById<View>(R.id.bralaVoThreadSendButton).touch()
        // sent once the app has its answer and empties the field, as the user then sees
        AppStart.waitUntil("the field emptied after sending \"$text\"") {
            activity.findViewById<EditText>(R.id.bralaVoThreadCommentEditText).text.isEmpty()
        }
    }

    @Test
    fun threadShowsItsCommentsAndTheUserCommentsEditsAndDeletes() {
        // Opens component 131 as FeedApp.open's default user.
        val activity = FeedApp.open(server.backend, 131)
        FeedApp.waitForRow(activity, R.id.bralaVoRecyclerView, "Welcome to Tech Summit! Say hello here.")
        FeedApp.row(activity, R.id.bralaVoRecyclerView, "Welcome to Tech Summit! Say hello here.").touch()
        FeedApp.waitForRow(activity, R.id.bralaVoThreadCommentsRecyclerView, "Hello from Warsaw!")

        send(activity, "See you at the keynote")
        // received confirms that a POST reached the thread's comment endpoint before the new row
        // is looked for.
        AppStart.received(server.backend, "POST", "events/1/components/131/feed_wall/channels/1/threads/1/comment")
        FeedApp.waitForRow(activity, R.id.bralaVoThreadCommentsRecyclerView, "See you at the keynote")
        // Each row answers for its own comment once the list has changed.
        FeedApp.popupOf(FeedApp.row(activity, R.id.bralaVoThreadCommentsRecyclerView, "See you at the keynote")
            .findViewById<View>(R.id.commentItemView)).findViewById<View>(R.id.editButton2).touch()
        // Editing the comment just sent must put its own text in the field, which shows that the
        // row's popup acts on that row's comment.
        AppStart.waitUntil("the new comment in the field") {
            activity.findViewById<EditText>(R.id.bralaVoThreadCommentEditText).text.toString() == "See you at the keynote"
        }

        // Anna's own comment: its options edit it, then delete it.
        FeedApp.popupOf(FeedApp.row(activity, R.id.bralaVoThreadCommentsRecyclerView, "Hello from Warsaw!")
            .findViewById<View>(R.id.commentItemView)).findViewById<View>(R.id.editButton2).touch()
        AppStart.waitUntil("the comment in the field") {
            activity.findViewById<EditText>(R.id.bralaVoThreadCommentEditText).text.toString() == "Hello from Warsaw!"
        }
        send(activity, "Hello from Krakow!")
        // Sending while editing must reach the backend as a PATCH to comment 1, and the stored
        // message must change too.
        AppStart.received(server.backend, "PATCH", "events/1/components/131/feed_wall/channels/1/threads/1/comment/1")
        FeedApp.waitForRow(activity, R.id.bralaVoThreadCommentsRecyclerView, "Hello from Krakow!")
        assertEquals("Hello from Krakow!", thread1().comments.first { it.id == 1 }.message)

        FeedApp.popupOf(FeedApp.row(activity, R.id.bralaVoThreadCommentsRecyclerView, "Hello from Krakow!")
            .findViewById<View>(R.id.commentItemView)).findViewById<View>(R.id.deleteButton2).touch()
        // Deleting asks for confirmation first, and the DELETE is awaited only after the dialog is
        // answered.
        FeedApp.confirm()
        AppStart.received(server.backend, "DELETE", "events/1/components/131/feed_wall/channels/1/threads/1/comment/1")
        AppStart.waitUntil("the comment gone") { !FeedApp.hasRow(activity, R.id.bralaVoThreadCommentsRecyclerView, "Hello from Krakow!") }
        // Only the comment added in this test remains in the stored thread.
        assertEquals(listOf("See you at the keynote"), thread1().comments.map { it.message })
    }
}
