package launch

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.icevents.events.AppStart

/**
 * Starts the app (README.md, "Start"): the backend stand-in with stubs/backend/seed.json, or the file -Dseed names
 * (from the project's root), then MainActivity as a user's first launch does, through the onboarding to the
 * dashboard. Prints the texts on the screen and draws the screen into app/target/start/screen.png. Its name is not
 * among surefire's includes, so `mvn -B test` does not run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h640dp") // a tall screen: the picture holds every list of the dashboard, not just the first
class StartApp {

    @Test
    fun start() {
        val seed = File("..").resolve(System.getProperty("seed") ?: "stubs/backend/seed.json").canonicalFile
        val backend = AppStart.backend(seed.readText())
        try {
            val activity = AppStart.startApp()
            val lists = backend.withState { state ->
                state.groups.flatMap { listOf(it.title) + it.eventIds.take(1).map { id -> state.event(id).title } }
            }
            AppStart.waitWhileTimePasses("the dashboard's lists and their first events") {
                AppStart.texts(activity).containsAll(lists)
            }
            println("The app's screen (seed $seed, backend stand-in at ${backend.baseUrl}):")
            AppStart.texts(activity).filter { it.isNotBlank() }.forEach { println("  $it") }
            val screen = activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            val png = File("target/start/screen.png").absoluteFile.apply { parentFile.mkdirs() }
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("The screen as a picture: $png")
        } finally {
            backend.stop()
        }
    }
}
