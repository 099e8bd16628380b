/*
 * Builds a message in the shape FCM delivers and passes it straight to
 * FCMService.onMessageReceived, after a signed-in start, as Firebase would. It then checks the
 * result through Robolectric's shadow of the NotificationManager: exactly one notification, with
 * the message body as its text. That notification's content intent must open MainActivity with a
 * deep_link extra cut from the message's link. The push helper keeps the shown notification
 * (gcm.n.* keys) apart from the app's routing data, which travels as a JSON string under
 * "notification".
 */
package tests.meetings

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.quaderel.app.firebase.FCMService
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule

/** A push message (handed to the app's FCMService, as Firebase would) shows a notification that opens the app at its link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class PushTest {

    @get:Rule
    val server = BackendRule()

    /** A message as FCM delivers it: the notification payload (gcm.n.*) and the app's "notification" data entry. */
    private fun push(title: String, body: String, link: String, subtype: String) = RemoteMessage(Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", body)
        // The dl value is the link the notification must open; the test later expects only its
        // part after "/event/" in the deep_link extra.
        putString("notification", """{"dl":"$link","notify_type":"event","notify_subtype":"$subtype"}""")
    })

    @Test
    fun aMeetingInvitationPushShowsANotificationOpeningThePendingMeetings() {
        MeetingsUi.startSignedIn(server.backend)
        // The service is created without an intent, so the test can call onMessageReceived on it
        // directly.
        val service = Robolectric.buildService(FCMService::class.java).create().get()

        service.onMessageReceived(push(
            "Tech Summit 2027", "Olga Lis invites you to a meeting",
            "https://events.example/app/27/event/1/component/150/business_matching_component/pending",
            "business_matching_create_invitation"
        ))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the message posted no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Olga Lis invites you to a meeting", shadowOf(notification).contentText.toString())
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        // For the link built here, the extra is expected as
        // "1/component/150/business_matching_component/pending": the host and the app's prefix
        // before the event number are dropped.
        assertEquals("1/component/150/business_matching_component/pending", opens.getStringExtra("deep_link"))
    }
}
