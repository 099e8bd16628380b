/*
 * Tests the floor map, whose picture must load before the stands are drawn. The BackendRule is
 * built with a lambda that starts a loopback HTTP server serving one generated PNG and returns the
 * seed, with the map's picture URL pointed at that server; the After method stops the server. The
 * test opens the "Floor map" component, waits until the map's surface holds two stand figures,
 * then taps stands by dispatching a down and an up touch at a figure's centre, checking which
 * exhibitors each stand lists and that one of them opens its details.
 */
package tests.content

import android.os.SystemClock
import android.view.MotionEvent
import com.quaderel.app.ui.event.bravano.details.ExhibitorDetailsFragment
import figures.FiguresSurfaceView
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.icevents.events.AppStart
import pl.icevents.events.BackendRule
import pl.icevents.events.R

/** The interactive floor map, its stands and their exhibitors. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h640dp")
class InteractiveMapTest {

    /**
     * Assigned inside the rule's lambda, which runs before the test; stopFiles depends on that
     * having happened.
     */
    private lateinit var files: HttpServer

    /**
     * The seed with the map's picture served over HTTP on this machine (the app loads it before drawing the stands;
     * Picasso reads file:// pictures with the support library's ExifInterface, which the build does not hold).
     */
    @get:Rule
    val server = BackendRule {
        // An 800x600 RGB image encoded once as PNG in memory; every request for the picture gets
        // these same bytes.
        val picture = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Port 0 lets the system choose a free port, which is read back from files.address for the
        // seed's URL.
        files = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/hall-a.png") { exchange ->
                exchange.responseHeaders.add("Content-Type", "image/png")
                // The exact length is sent up front, and closing the body with use ends the
                // exchange.
                exchange.sendResponseHeaders(200, picture.size.toLong())
                exchange.responseBody.use { it.write(picture) }
            }
            start()
        }
        // The path is relative to the test's working directory; the string after the replacement
        // is what the lambda returns as the seed.
        File("../stubs/backend/seed.json").readText()
            .replace("https://files.events.example/hall-a.png", "http://127.0.0.1:${files.address.port}/hall-a.png")
    }

    @After
    fun stopFiles() = files.stop(0)

    @Test
    fun tappingAStandListsItsExhibitorsThatOpenTheirDetails() {
        val activity = ContentApp.startInEvent(server.backend)
        AppStart.openComponent(activity, "Floor map")

        AppStart.waitUntil("the maps' request") { server.backend.requests("GET", "events/1/components/162/interactive_maps").isNotEmpty() }
        // A lambda so that each call looks up the current fragment's surface anew; the nullable
        // cast yields null while the map screen or its container is not yet there.
        val surface = { AppStart.screen(activity)?.view?.findViewById<android.view.ViewGroup>(R.id.interactive_map_surface_container)?.getChildAt(0) as FiguresSurfaceView? }
        // the figures: the map's picture and the two stands
        AppStart.waitUntil("the stands") { surface()?.figuresBehaviourSubject?.value?.count { it.itemId != null } == 2 }
        fun tapStand(label: String) {
            // single requires exactly one figure with the label, so a duplicate or a missing stand
            // fails here.
            val stand = surface()!!.figuresBehaviourSubject.value!!.single { it.label == label }.rect
            val time = SystemClock.uptimeMillis()
            // A down and, 50 ms later, an up at the same point make a short tap at the centre of
            // the stand's rectangle.
            surface()!!.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, stand.centerX(), stand.centerY(), 0))
            surface()!!.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, stand.centerX(), stand.centerY(), 0))
        }
        // a stand of two exhibitors lists both
        tapStand("Stand A2")
        AppStart.waitForText(activity, "Blue Ocean Labs")
        AppStart.waitForText(activity, "Cloud Nine Systems")
        // A1 is tapped after A2, so the check below shows that A2's exhibitors were replaced
        // rather than added to.
        tapStand("Stand A1")

        AppStart.waitForText(activity, "Acme Robotics")
        assertTrue(AppStart.texts(activity).toString(), "Blue Ocean Labs" !in AppStart.texts(activity))
        AppStart.tap(activity, "Acme Robotics")
        AppStart.waitUntil("the exhibitor's details") { AppStart.screen(activity) is ExhibitorDetailsFragment }
        // The contact name comes only once the details have loaded, after the fragment is already
        // on screen.
        AppStart.waitForText(activity, "Marta Nowak")
    }
}
