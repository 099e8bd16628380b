package tests.account

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import backend.Attachment
import android.widget.EditText
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.main.MainActivity
import io.fotoapparat.StandInCamera
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

/** Edit profile (the form, saving it) and the avatar (a photo from the camera), on a 320 x 640 phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class EditProfileTest {

    @get:Rule
    val server = BackendRule()

    @Before
    fun camera() {
        // The camera is reset both before and after each test, so no test starts from, or leaves
        // behind, a picture that another test gave to showPicture.
        StandInCamera.reset()
        // The camera permission is granted up front, so opening CameraActivity in the avatar test
        // meets no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun resetCamera() = StandInCamera.reset()

    @Test
    fun editingTheProfileSavesItOnTheServer() {
        // editProfile returns only once the first name reads "Anna", so the other fields can be
        // compared straight away.
        val activity = editProfile()
        assertEquals("Nowak", activity.findViewById<EditText>(R.id.et_last_name).text.toString())
        assertEquals("Acme", activity.findViewById<EditText>(R.id.et_company).text.toString())
        // Emptied, the first name shows its error; typed back, Save is enabled again.
        val firstName = activity.findViewById<EditText>(R.id.et_fist_name)
        firstName.setText("")
        // The error text is set after the change, so it is polled rather than read at once.
        AppStart.waitUntil("the first name's error") { firstName.error?.toString() == "Enter your first name" }
        firstName.setText("Anna")
        AppStart.waitUntil("Save enabled again") { activity.findViewById<View>(R.id.appbar_save_button).isEnabled }
        activity.findViewById<EditText>(R.id.et_job_position).setText("Lead designer")
        activity.findViewById<EditText>(R.id.et_company).setText("Pixel Works")
        // Save is touched only after the other two fields are changed, so the one PUT carries all
        // three edits.
        activity.findViewById<View>(R.id.appbar_save_button).touch()

        AppStart.waitUntil("the saved profile") { server.backend.requests("PUT", "current_user").isNotEmpty() }
        AppStart.waitUntil("back on my profile") { destination(activity) == R.id.myProfileFragment }
        server.backend.withState { state ->
            val anna = state.users.getValue("user-anna")
            assertEquals("Lead designer", anna.profile["position"])
            assertEquals("Pixel Works", anna.profile["company"])
            assertEquals("Anna", anna.firstName)
        }
    }

    @Test
    fun eachBoxSavesTheFieldItIsLabelledFor() {
        val activity = editProfile()
        // The form fills its fields after loading, so this waits until Country holds the seeded
        // value before any typing overwrites it.
        AppStart.waitUntil("Anna's country") { box(activity, "Country").text.toString() == "Poland" }
        // A linkedMapOf keeps insertion order, which the assertion below relies on when it drops
        // the first value and pairs the rest with the saved fields.
        val typed = linkedMapOf("Country" to "Germany", "Phone number" to "+48 600 100 200",
            "Facebook" to "fb.example/anna", "Twitter" to "tw.example/anna", "LinkedIn" to "li.example/anna",
            "Instagram" to "ig.example/anna", "YouTube" to "yt.example/anna", "What I need" to "A mentor",
            "What I offer" to "Kotlin reviews")
        // box uses single, so this throws unless exactly one field carries the hint "Tags".
        box(activity, "Tags") // the tag picker is named by its words too
        // The boxes stand in the order a person fills them in: names first, links together, the tags before the needs.
        assertEquals(listOf("First name", "Last name", "Job position", "Company", "Report to", "Country", "Phone number",
            "Facebook", "Twitter", "LinkedIn", "Instagram", "YouTube", "Tags", "What I need", "What I offer"),
            boxes(activity.findViewById(R.id.edit_root_view_coordinator_layout)).map { it.hint.toString() })
        // Each box is touched before its text is set, so it has focus as it would for a person;
        // box is looked up again after the touch because the lookup reads the view tree as it
        // stands.
        typed.forEach { (label, text) -> AppStart.touch(activity, box(activity, label)); box(activity, label).setText(text) }
        val shown = activity.findViewById<android.widget.Switch>(R.id.toggle_button).isChecked
        AppStart.touch(activity, "Show my contact details")
        activity.findViewById<View>(R.id.appbar_save_button).touch()

        AppStart.waitUntil("back on my profile") { destination(activity) == R.id.myProfileFragment }
        // These names are in the same order as the typed map from Country onwards, so saved[i]
        // pairs with the i-th typed value.
        val fields = listOf("country", "phone_number", "facebook_profile", "twitter_profile", "linked_profile",
            "instagram_profile", "youtube_profile", "what_i_need", "what_i_offer")
        val saved = server.backend.withState { state -> fields.map { state.users.getValue("user-anna").profile[it] } }
        // The country is typed as "Germany" but saved as the code "DE", so the expected list is
        // "DE" followed by the eight other typed values, for example "+48 600 100 200" for
        // phone_number.
        assertEquals(listOf("DE") + typed.values.drop(1), saved)
        assertEquals(!shown, server.backend.withState { it.users.getValue("user-anna").showContactDetails })
    }

    @Test
    fun aPhotoTakenWithTheCameraBecomesTheAvatar() {
        val activity = editProfile()
        // The pencil shows its picture beside the avatar, above the form.
        val pencil = activity.findViewById<ImageView>(R.id.iv_pencil)
        // The first check requires the pencil to have a drawable; the second requires its bottom
        // edge to sit no lower than the first name's top, in layout pixels.
        assertNotNull("the pencil shows no picture", pencil.drawable)
        assertTrue("the pencil lies below the first name", pencil.bottom <= activity.findViewById<View>(R.id.et_fist_name).top)
        AppStart.touch(activity, activity.findViewById<View>(R.id.iv_pencil))
        AppStart.touch(activity, photoOptions(activity).findViewById(R.id.launch_camera_text_view))

        // Robolectric records the started activity instead of launching it, so the test takes that
        // intent and builds CameraActivity from it by hand.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, started.intent.component?.className)
        // The picture must be given before the camera activity is built, so the capture has a 400
        // x 300 bitmap to deliver.
        StandInCamera.showPicture(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))
        val camera = Robolectric.buildActivity(CameraActivity::class.java, started.intent).setup().get()
        camera.findViewById<View>(R.id.camera_capture_button).touch()
        AppStart.waitUntil("the cropper") { camera.findViewById<View>(R.id.image_cropper_container).isShown }
        camera.findViewById<View>(R.id.image_cropper_confirm_button).touch()
        AppStart.waitUntil("the camera to close") { camera.isFinishing }
        // The camera's result code and intent are passed back to the profile screen by hand,
        // playing the part the system plays on a device.
        shadowOf(activity).receiveResult(started.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)

        // The photo is uploaded as an attachment, and the profile then names it as the picture.
        AppStart.waitUntil("the new avatar saved") { server.backend.requests("PUT", "current_user").isNotEmpty() }
        val uploaded = server.backend.withState { it.attachments.keys.maxOrNull() }
        assertEquals(uploaded, server.backend.withState { it.users.getValue("user-anna").picture?.id })
        AppStart.waitUntil("the avatar shown") { !activity.findViewById<View>(R.id.edit_avatar_placeholder).isShown }
    }

    @Test
    fun removingTheAvatarDeletesItsAttachment() {
        // The photo is seeded before the app opens, so the GET current_user that loads the profile
        // already names attachment 9500 as the picture.
        server.backend.withState { state ->
            val photo = Attachment(9500, "https://files.events.example/attachments/9500/anna.jpg", "anna.jpg", null, null, "image/jpeg", 100, 100, 1.0)
            state.attachments[photo.id] = photo
            state.users.getValue("user-anna").picture = photo
        }
        val activity = editProfile()
        val placeholder = activity.findViewById<View>(R.id.edit_avatar_placeholder)
        // The placeholder is hidden once the seeded avatar is shown, which marks the screen as
        // loaded before the pencil is touched.
        AppStart.waitUntil("Anna's avatar") { !placeholder.isShown }
        AppStart.touch(activity, activity.findViewById<View>(R.id.iv_pencil))
        AppStart.touch(activity, photoOptions(activity).findViewById(R.id.remove_avatar_text_view))

        AppStart.waitUntil("the avatar placeholder") { placeholder.isShown }
        // The DELETE must target the seeded id 9500; the state check below requires both the
        // user's picture and the stored attachment to be gone.
        AppStart.received(server.backend, "DELETE", "attachments/9500")
        server.backend.withState { state ->
            assertEquals(null, state.users.getValue("user-anna").picture)
            assertFalse(9500 in state.attachments)
        }
    }

    /** The form's box with this label (its hint). */
    private fun box(activity: MainActivity, label: String): EditText = boxes(activity.window.decorView).single { it.hint?.toString() == label }

    /**
     * The tree is walked depth-first in child order, so the list follows the layout's order; this
     * is what the fifteen-hint comparison checks.
     */
    private fun boxes(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { boxes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The photo options (AddPhotoDialogFragment) the pencil on the avatar opens. */
    private fun photoOptions(activity: MainActivity): View = navHost(activity).childFragmentManager.let { fragments ->
        AppStart.waitUntil("the photo options") { fragments.findFragmentByTag("add_photo_dialog_fragment")?.view != null }
        // The wait above has already seen a view under this tag, so the !! and requireView do not
        // fail here.
        fragments.findFragmentByTag("add_photo_dialog_fragment")!!.requireView()
    }

    /** The edit profile screen, opened from the user's profile, showing the profile the app keeps. */
    private fun editProfile(): MainActivity {
        val activity = myProfile()
        activity.findViewById<View>(R.id.appbar_edit_button).touch()
        // Pressing edit navigates within the same activity, so the activity returned below is the
        // one that was opened.
        AppStart.waitUntil("the edit profile screen") { destination(activity) == R.id.editProfileFragment }
        val firstName = activity.findViewById<EditText>(R.id.et_fist_name)
        // The first name stands for the whole form having been filled from the loaded profile.
        AppStart.waitUntil("the form filled with Anna's profile") { firstName.text.toString() == "Anna" }
        return activity
    }

    /** Signed in, the user opens their profile (the app loads it, GET current_user, and keeps it). */
    private fun myProfile(): MainActivity {
        // The activity opens signed in on the profile destination; the wait below requires some
        // shown text to contain "Anna".
        val activity = SettingsTest.signedInOn(server.backend, R.id.action_global_myProfileFragment)
        AppStart.waitUntil("Anna's profile") { AppStart.texts(activity).any { it.contains("Anna") } }
        // This runs after the wait, so the GET current_user behind the displayed profile has
        // already arrived.
        AppStart.received(server.backend, "GET", "current_user")
        return activity
    }

    /**
     * The nav host is looked up on each call rather than kept, so every lookup reads the fragment
     * that is current.
     */
    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment

    private fun navController(activity: MainActivity) = navHost(activity).navController

    /**
     * This is null while the controller has no current destination, so comparing it with a
     * destination id is simply false until navigation settles.
     */
    private fun destination(activity: MainActivity) = navController(activity).currentDestination?.id
}
