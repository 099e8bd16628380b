/*
 * Tests CameraActivity in isolation: a 400x300 picture is placed with StandInCamera, camera
 * permission is granted before the test, and the activity is built directly by Robolectric. The
 * test checks that the camera opened and that its buttons carry images, takes the photo, confirms
 * the cropper's default window, and then reads the cropped bitmap from the activity's camera cache
 * under CAMERA_CACHE_KEY along with the activity's result.
 */
package tests.engagement

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.quaderel.app.ui.camera.CameraActivity
import io.fotoapparat.StandInCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R
import pl.icevents.events.touch

/** Taking a photo with the camera stand-in and cropping it; the cropped picture goes back through the bitmap cache. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class CameraTest {

    @get:Rule
    val server = BackendRule()

    @Before
    fun camera() {
        // Reset and permission come before the activity is built, so it finds the camera usable
        // when it starts.
        StandInCamera.reset()
        EngagementUi.grantCamera()
    }

    @After
    fun resetCamera() {
        // Reset again afterwards, so the next test starts with a fresh camera.
        StandInCamera.reset()
    }

    @Test
    fun aPhotoTakenAndCroppedIsHandedBack() {
        StandInCamera.showPicture(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))
        // setup drives the activity through create, start and resume.
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        assertTrue("the camera is open", StandInCamera.isOpen)
        for (id in listOf(R.id.camera_flash_button, R.id.camera_capture_button, R.id.camera_switch_button, R.id.image_cropper_rotate_button))
            assertNotNull("each camera button shows a picture", camera.findViewById<ImageView>(id).drawable)

        camera.findViewById<View>(R.id.camera_capture_button).touch()
        val cropper = camera.findViewById<View>(R.id.image_cropper_container)
        // The cropper is shown only after the capture, so the test waits until it is visible.
        AppStart.waitUntil("the cropper") { cropper.isShown }
        camera.findViewById<View>(R.id.image_cropper_confirm_button).touch()

        AppStart.waitUntil("the camera to close") { camera.isFinishing }
        // Confirming ends the activity with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        // Worked case: a tenth of 400 is 40 and of 300 is 30, so 400 - 2*40 = 320 and 300 - 2*30 =
        // 240.
        val photo = camera.cameraCache.get(CameraActivity.CAMERA_CACHE_KEY)!!
        // the cropper's first window leaves out a tenth of the picture on every side
        assertEquals(320 to 240, photo.width to photo.height)
    }
}
