package tests.engagement

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.event.info.EventInfoFragment
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoProvider
import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.icevents.events.AppStart
import pl.icevents.events.R

/** What the engagement tests do as a user: sign in as Anna, open Tech Summit 2027 and one of its components. */
object EngagementUi {

    /** Starts the app signed in as Anna, taps the event on the dashboard (joining it if asked) and opens the component [label] from the side menu. */
    fun startInComponent(backend: BackendStandIn, label: String): MainActivity {
        startPicasso()
        val main = AppStart.startInEvent(backend, label)
        AppStart.openComponent(main, label)
        return main
    }

    /**
     * Robolectric creates a manifest's content providers only when their authority is asked for; Picasso's provider
     * must have run (as on a device at the app's start) before the screens load images.
     */
    fun startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "pl.icevents.events.com.squareup.picasso")
        // the image host (img.events.example) can't be had here: every image it is asked for is a small grey picture
        val picture = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val imageHost = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(picture.toResponseBody("image/png".toMediaType())).build()
        }.build()
        try {
            Picasso.setSingletonInstance(
                Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(OkHttp3Downloader(imageHost)).build()
            )
        } catch (alreadySet: IllegalStateException) {
            // an earlier test of this class set it
        }
    }

    /** The screen the nav host shows (dialogs included: the last fragment added). */
    fun screen(main: MainActivity): Fragment? =
        (main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.lastOrNull()

    fun shows(activity: Activity, text: String) = text in AppStart.texts(activity)

    fun shows(root: View, text: String) = text in AppStart.texts(root)

    fun waitForText(activity: Activity, text: String) = AppStart.waitForText(activity, text)

    /** Taps the shown view with [text] (the nearest view that takes clicks). */
    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    fun tap(root: View, text: String) = AppStart.tap(root, text)

    /** Lets the app use the camera, as the user does in the permission prompt. */
    fun grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The activity [from] started for a result, waiting for it while the app's io threads answer. */
    fun nextStartedForResult(from: Activity, what: String): Intent {
        var intent: Intent? = null
        AppStart.waitUntil(what) {
            intent = shadowOf(from).nextStartedActivityForResult?.intent
            intent != null
        }
        return intent!!
    }
}
