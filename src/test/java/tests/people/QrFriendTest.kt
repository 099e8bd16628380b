package tests.people

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.ImageView
import backend.people
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment
import com.quaderel.app.ui.qrreader.QrReaderActivity
import github.nisrulz.qreader.StandInScanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

/** My QR code (its picture shown), and scanning a friend's code to invite them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class QrFriendTest {

    @get:Rule
    val server = BackendRule()
    private val backend get() = server.backend

    @Before
    fun start() {
        StandInScanner.reset()
        // The camera permission is granted up front, so the reader is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun scanningAFriendsCodeFromMyQrCodeInvitesThem() {
        val main = PeopleUi.startSignedIn(backend)
        PeopleUi.tab(main, PeopleUi.MY_PROFILE_TAB)
        val profile = PeopleUi.waitForScreen<MyProfileFragment>(main).requireView()
        val qrButton = profile.findViewById<View>(R.id.person_profile_qr_code_image_button)
        // The button only takes taps once its listener is set, so touching it earlier could do
        // nothing.
        AppStart.waitUntil("my QR code's button") { qrButton.hasOnClickListeners() }
        PeopleUi.waitFor(main, "Tap to use your QR code")
        for (title in listOf("Personal details", "Contact details", "My goals", "What I offer", "What I need"))
            assertTrue(title, PeopleUi.shows(main, title))   // my profile's sections, even where I wrote nothing yet
        AppStart.touch(main, qrButton)
        AppStart.waitUntil("my QR code") {
            // The dialog is a child of the navigation host's fragment manager, not the activity's,
            // so that is where it is looked for.
            main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments.any { it is QrCodeDialogFragment }
        }
        val dialog = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
            .first { it is QrCodeDialogFragment } as QrCodeDialogFragment
        val image = dialog.requireView().findViewById<ImageView>(R.id.dialog_qr_code_image_view)
        AppStart.waitWhileTimePasses("my QR code's picture") { image.drawable != null }
        assertTrue(PeopleUi.shows(dialog.requireView(), "Let a friend scan this code to invite you"))

        dialog.requireView().findViewById<View>(R.id.dialog_qr_code_scan_button).touch()
        var started: android.content.Intent? = null
        // nextStartedActivityForResult takes the entry off its queue, so the intent is kept in
        // started for building the reader and for receiveResult.
        AppStart.waitUntil("the QR reader") { started = shadowOf(main).nextStartedActivityForResult?.intent; started != null }
        assertEquals(QrReaderActivity::class.java.name, started!!.component?.className)
        val reader = Robolectric.buildActivity(QrReaderActivity::class.java, started).setup().get()
        StandInScanner.show("https://events.example/app/27/user/user-olga/olga-hash")
        // The reader finishes once it has taken the code, and only then are its result code and
        // intent ready to hand back.
        AppStart.waitUntil("the reader to take the code") { reader.isFinishing }
        shadowOf(main).receiveResult(started, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)

        // The invitation has to show up both in the request's form, naming user-olga, and in the
        // backend's state as going from anna to olga.
        assertEquals("user-olga", AppStart.received(backend, "POST", "friends").form["user_identity_token"])
        assertTrue(backend.withState { people(it).invitations.any { i -> i.from == "user-anna" && i.to == "user-olga" } })
        assertEquals(Activity.RESULT_OK, shadowOf(reader).resultCode)
    }
}
