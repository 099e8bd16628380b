/*
 * Covers two inbox flows. The first redates the seeded thread 1 so its messages fall a month ago
 * and yesterday, then opens it and sends a reply, checking the mark_as_read and response requests,
 * the day labels and the stored last message. The second starts a thread from the friend picker
 * while the current_user request is held back. It checks the inbox/create body, and that the sent
 * message is still listed once the profile arrives.
 */
package tests.people

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.InboxMessage
import backend.people
import com.quaderel.app.ui.global.inbox.InboxFragment
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

/** My inbox threads, a chat thread where I read and write, and a new conversation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class InboxTest {

    @get:Rule
    val server = BackendRule()

    @Test
    fun aThreadOpensItsMessagesAndSendsMine() {
        // Carol began on this day a month ago and wrote again yesterday: those days read their date and "Yesterday"
        val monthAgo = ZonedDateTime.now().minusMonths(1)
        server.backend.withState { s ->
            val thread = people(s).threads.getValue(1)
            // Copies every field and changes only the timestamp, so a message can be redated by
            // replacing it at its index in the thread's list.
            fun InboxMessage.on(day: ZonedDateTime) = InboxMessage(id, threadId, userId, message, tempId, day.toInstant())
            // The first message moves a month back; the "dd MMMM" label looked for at the end is
            // that day's.
            thread.messages[0] = thread.messages[0].on(monthAgo)
            val yesterday = people(s).addMessage(thread, "user-carol", "Ready for tomorrow?", null)
            // The message just added is expected at the list's end; its copy dated a day back is
            // what should read "Yesterday".
            thread.messages[thread.messages.lastIndex] = yesterday.on(ZonedDateTime.now().minusDays(1))
        }
        val main = PeopleUi.startSignedIn(server.backend)
        PeopleUi.tab(main, PeopleUi.INBOX_TAB)
        val threads = PeopleUi.waitForScreen<InboxFragment>(main).requireView()
            .findViewById<RecyclerView>(R.id.inbox_threads_recycler_view)
        PeopleUi.scrollTo(threads, "Ready for tomorrow?")

        PeopleUi.tapRow(threads, "Carol Zielinska")
        val thread = PeopleUi.waitForScreen<InboxThreadFragment>(main).requireView()
        PeopleUi.waitFor(main, "Hi Anna, see you at the keynote?")
        // received waits until the app has asked for the opened thread to be marked read.
        AppStart.received(server.backend, "POST", "inbox/threads/1/mark_as_read")

        thread.findViewById<EditText>(R.id.inbox_message_compose_bar_edit_text).setText("See you there!")
        AppStart.waitUntil("the send button") { thread.findViewById<android.view.View>(R.id.inbox_message_compose_bar_send_button).isEnabled }
        assertNotNull("the send button shows a picture", thread.findViewById<android.widget.ImageView>(R.id.inbox_message_compose_bar_send_image_view).drawable)
        AppStart.touch(main, thread.findViewById<android.view.View>(R.id.inbox_message_compose_bar_send_button))

        // The reply travels as the "message" query parameter of the response POST.
        assertEquals("See you there!", AppStart.received(server.backend, "POST", "inbox/threads/1/response").query["message"])
        PeopleUi.scrollTo(thread.findViewById(R.id.inbox_messages_recycler_view), "See you there!")
        // The reply is dated now, so its day is labelled "Today", apart from yesterday's message.
        PeopleUi.scrollTo(thread.findViewById(R.id.inbox_messages_recycler_view), "Today")
        PeopleUi.scrollTo(thread.findViewById(R.id.inbox_messages_recycler_view), "Yesterday")
        // a day's label stands above that day's messages
        fun top(text: String) = IntArray(2).also { AppStart.viewWithText(thread, text)!!.getLocationInWindow(it) }[1]
        // Index 1 of getLocationInWindow is the view's top in window pixels; a smaller value means
        // higher on screen.
        assertTrue("\"Yesterday\" above its message", top("Yesterday") < top("Ready for tomorrow?"))
        // The pattern gives a two-digit day and the full month name in the default locale, e.g.
        // "05 April".
        PeopleUi.scrollTo(thread.findViewById(R.id.inbox_messages_recycler_view), DateTimeFormatter.ofPattern("dd MMMM").format(monthAgo))
        // The server's stored thread must end with the reply, not just the app's list.
        assertEquals("See you there!", server.backend.withState { people(it).threads.getValue(1).messages.last().message })
    }

    @Test
    fun aNewConversationWithAFriend() {
        val main = PeopleUi.startSignedIn(server.backend)
        PeopleUi.tab(main, PeopleUi.INBOX_TAB)
        val fab = PeopleUi.waitForScreen<InboxFragment>(main).requireView().findViewById<android.widget.ImageView>(R.id.id_inbox_new_thread_fab)
        assertNotNull("the new-thread button shows a picture", fab.drawable)
        fab.touch()
        val friends = PeopleUi.waitForScreen<AddInboxThreadFragment>(main).requireView()
            .findViewById<RecyclerView>(R.id.add_thread_recycler_view)

        // Adding the request key to held keeps the backend from answering it until it is removed.
        server.backend.held += "GET current_user" // my profile comes late, after the new thread's messages
        PeopleUi.tapRow(friends, "Hubert Czajka")
        val thread = PeopleUi.waitForScreen<InboxThreadFragment>(main).requireView()
        thread.findViewById<EditText>(R.id.inbox_message_compose_bar_edit_text).setText("Hello Hubert")
        AppStart.waitUntil("the send button") { thread.findViewById<android.view.View>(R.id.inbox_message_compose_bar_send_button).isEnabled }
        thread.findViewById<android.view.View>(R.id.inbox_message_compose_bar_send_button).touch()

        val create = AppStart.received(server.backend, "POST", "inbox/create")
        // The body is compared as an exact string, so field order and the recipient id list must
        // match.
        assertEquals("{\"message\":\"Hello Hubert\",\"users\":[\"user-hubert\"]}", create.body)
        // Time runs with the profile still held back, so the thread's messages are handled first;
        // releasing the request afterwards makes the profile arrive late.
        AppStart.runFor("the new thread's messages before my profile", 1000)
        server.backend.held -= "GET current_user"
        // The sent message must still be reachable after the late profile has loaded.
        PeopleUi.scrollTo(thread.findViewById(R.id.inbox_messages_recycler_view), "Hello Hubert")
    }
}
