package tests.account

import android.provider.Settings
import backend.BackendStandIn
import java.io.File
import java.net.ServerSocket
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The app builds its Retrofit client (and reads events.api.url) while Robolectric creates the application,
 * before a test's @Before runs. So these tests point the app at one port for the whole run (in @BeforeClass,
 * [pointAppAtStandIn]) and start each test's fresh stand-in on that port ([start]), as AppStart.backend() does
 * otherwise.
 */
object AccountBackend {

    private val port: Int by lazy { ServerSocket(0).use { it.localPort } }

    fun pointAppAtStandIn() {
        System.setProperty("events.api.url", "http://127.0.0.1:$port/api/v1/")
    }

    fun start(): BackendStandIn {
        pointAppAtStandIn()
        pl.icevents.events.AppStart.freshDatabase()
        val backend = BackendStandIn(File("../stubs/backend/seed.json").readText()).start(port)
        Settings.Secure.putString(
            RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device"
        )
        // The manifest's PicassoProvider gives Picasso its context on a device; Robolectric makes providers on demand.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "pl.icevents.events.com.squareup.picasso")
        return backend
    }
}
