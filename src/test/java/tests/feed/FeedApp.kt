package tests.feed

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.main.MainActivity
import io.fotoapparat.StandInCamera
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.icevents.events.AppStart
import pl.icevents.events.R
import pl.icevents.events.SignIn
import pl.icevents.events.touch

/** The steps the feed tests share: starting in event 1, opening a component, finding rows, popups and dialogs. */
object FeedApp {

    /** Starts in event 1 and opens its component [id] from the side menu, once the side menu lists it. */
    fun open(backend: BackendStandIn, id: Int, email: String = SignIn.ANNA): MainActivity {
        val label = backend.withState { it.event(1).components.first { c -> c.id == id }.label }
        val activity = AppStart.startInEvent(backend, label, email)
        AppStart.openComponent(activity, label)
        return activity
    }

    /** Taps the shown text (its nearest ancestor that takes clicks). */
    fun tap(activity: Activity, text: String, root: View = activity.window.decorView) {
        AppStart.tap(root, text)
        AppStart.waitUntil("the tap on \"$text\"") { true }
    }

    fun waitForText(activity: Activity, text: String) = AppStart.waitForText(activity, text)

    fun shows(activity: Activity, text: String) = AppStart.viewWithText(activity.window.decorView, text) != null

    /** The row of the list [listId] that shows [text], scrolling the list to it. */
    fun row(activity: Activity, listId: Int, text: String): View =
        findRow(activity, listId, text) ?: throw AssertionError("no row shows \"$text\": ${AppStart.texts(activity)}")

    private fun findRow(activity: Activity, listId: Int, text: String): View? {
        val list = activity.findViewById<RecyclerView>(listId) ?: return null
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppStart.viewWithText(it, text) != null }
        shown()?.let { return it }
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            shown()?.let { return it }
        }
        return null
    }

    /** Waits until a row of the list [listId] shows [text]. */
    fun waitForRow(activity: Activity, listId: Int, text: String) =
        AppStart.waitUntil("a row \"$text\": ${AppStart.texts(activity)}") { findRow(activity, listId, text) != null }

    /** Whether some row of the list [listId] shows [text]. */
    fun hasRow(activity: Activity, listId: Int, text: String) = findRow(activity, listId, text) != null

    /** Clicks [view] and returns the content of the options popup the click opens. */
    fun popupOf(view: View): View = popup { view.touch() }

    /** Long-clicks [view] and returns the content of the options popup the long click opens. */
    fun popupOfLongClick(view: View): View = popup { view.performLongClick() }

    private fun popup(open: () -> Unit): View {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val before: PopupWindow? = app.latestPopupWindow
        open()
        AppStart.waitUntil("the options popup") { app.latestPopupWindow.let { it != null && it !== before && it.isShowing } }
        return app.latestPopupWindow!!.contentView
    }

    /** Answers the shown confirmation dialog with its positive button. */
    fun confirm() {
        AppStart.waitUntil("the confirmation dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).touch()
        AppStart.waitUntil("the dialog's answer") { true }
    }

    /** Takes a picture in the CameraActivity the app started for a result, and hands its result back. */
    fun takePhoto(activity: MainActivity) {
        AppStart.waitUntil("the camera started") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name, started.intent.component?.className)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, started.intent).setup().get()
        AppStart.waitUntil("the camera's preview") { true }
        camera.findViewById<View>(R.id.camera_capture_button).touch()
        AppStart.waitUntil("the cropper") { camera.findViewById<View>(R.id.image_cropper_confirm_button).isShown }
        camera.findViewById<View>(R.id.image_cropper_confirm_button).touch()
        AppStart.waitUntil("the camera's result") { camera.isFinishing }
        shadowOf(activity).receiveResult(started.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        AppStart.waitUntil("the result delivered") { true }
    }

    /** The camera stand-in shows a picture and the app may use the camera. */
    fun preparePhoto() {
        StandInCamera.reset()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        StandInCamera.showPicture(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
    }

    fun childCount(activity: Activity, listId: Int): Int =
        activity.findViewById<ViewGroup>(listId)?.let { (it as RecyclerView).adapter?.itemCount } ?: 0
}
