package tests.content

import backend.BackendStandIn
import com.quaderel.app.ui.main.MainActivity
import pl.icevents.events.AppStart

/** The content tests' start: signed in as anna, in event 1 once its side menu lists the components, on a component. */
object ContentApp {

    fun startInEvent(backend: BackendStandIn): MainActivity = AppStart.startInEvent(backend, "Exhibitors")

    /** Starts in event 1, opens its component [label] from the side menu and waits until it shows [text]. */
    fun open(backend: BackendStandIn, label: String, text: String): MainActivity {
        val activity = startInEvent(backend)
        AppStart.openComponent(activity, label)
        AppStart.waitForText(activity, text)
        return activity
    }
}
