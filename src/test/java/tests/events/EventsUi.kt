package tests.events

import android.app.Activity
import android.content.Intent
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.quaderel.app.firebase.analytics.ViewTag
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.Button
import android.widget.EditText
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.squareup.picasso.PicassoProvider
import backend.BackendStandIn
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pl.icevents.events.AppStart
import pl.icevents.events.R
import pl.icevents.events.SignIn
import pl.icevents.events.touch

/** What the events tests do as a user: tap texts, open an event from the dashboard, sign in. */
object EventsUi {

    /** Taps the shown view with [text] under [root] (the nearest view that takes clicks). */
    fun tap(root: View, text: String) = AppStart.tap(root, text)

    fun tap(activity: Activity, text: String) = AppStart.tap(activity, text)

    /**
     * Scrolls the lists under [root] (as a user swipes a dashboard row) until the text [text] shows; false when
     * no list holds it.
     */
    fun reveal(root: View, text: String): Boolean {
        if (AppStart.viewWithText(root, text) != null) return true
        for (list in listsUnder(root)) {
            val count = list.adapter?.itemCount ?: 0
            for (position in 0 until count) {
                list.scrollToPosition(position)
                AppStart.waitUntil("the list to scroll") { true }
                if (AppStart.viewWithText(root, text) != null) return true
            }
            list.scrollToPosition(0)
        }
        return false
    }

    private fun listsUnder(view: View): List<RecyclerView> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RecyclerView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { listsUnder(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shows(activity: Activity, text: String): Boolean = text in AppStart.texts(activity)

    /** Waits until every one of [texts] shows in [activity]; the failure names what it showed instead. */
    fun waitShows(activity: Activity, what: String, vararg texts: String) {
        try {
            AppStart.waitUntil(what) { texts.all { shows(activity, it) } }
        } catch (e: IllegalStateException) {
            throw AssertionError("$what: ${texts.toList()} not all among ${AppStart.texts(activity)}", e)
        }
    }

    /** The next activity [from] started, waiting for it while the app's io threads answer. */
    fun nextStarted(from: Activity, what: String): Intent {
        var intent: Intent? = null
        AppStart.waitUntil(what) {
            intent = shadowOf(from).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /** Starts the app on its dashboard and waits for the event [title] to show. */
    fun startOnDashboard(title: String): ActivityController<MainActivity> {
        SignIn.skipOnboarding()
        providers()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        AppStart.waitUntil("\"$title\" on the dashboard") { reveal(main.get().window.decorView, title) }
        return main
    }

    /**
     * Taps the event [title] on the dashboard and returns the join screen the app opens for it (the app's
     * MainActivity is paused behind it, as on a device).
     */
    fun openJoinScreen(main: ActivityController<MainActivity>, title: String): ActivityController<JoinEventActivity> {
        // The first tap in a run, on the first app instance, is at times not taken up: the user taps again.
        val intent = (1..2).firstNotNullOfOrNull {
            tap(main.get(), title)
            try { nextStarted(main.get(), "the join screen of \"$title\"") } catch (e: IllegalStateException) { null }
        } ?: nextStarted(main.get().also { tap(it, title) }, "the join screen of \"$title\"")
        assertEquals(JoinEventActivity::class.java.name, intent.component?.className)
        main.pause()
        return Robolectric.buildActivity(JoinEventActivity::class.java, intent).setup()
    }

    /** Taps the join button of the join screen once it shows and waits until the screen closes. */
    fun joinAndReturn(main: ActivityController<MainActivity>, join: ActivityController<JoinEventActivity>) {
        val button = join.get().findViewById<Button>(R.id.join_event_join_button)
        AppStart.waitUntil("the join button") { button.isShown }
        button.touch()
        try {
            AppStart.waitUntil("the join screen to close") { join.get().isFinishing }
        } catch (e: IllegalStateException) {
            throw AssertionError("the join screen stays open, showing ${AppStart.texts(join.get())}", e)
        }
        join.pause().stop().destroy()
        main.resume()
    }

    /** Opens the event [title] from the dashboard and joins it, back in the app's main screen. */
    fun openEvent(main: ActivityController<MainActivity>, title: String) = joinAndReturn(main, openJoinScreen(main, title))

    /** Signs in on the app's own login screen (what the side menu's "Sign in" opens), before the app's start. */
    fun signInThroughLogin(email: String, password: String) {
        SignIn.skipOnboarding()
        providers()
        // As MainActivity.authorize opens it: the screen that asked for the login rides along.
        val intent = Intent(ApplicationProvider.app(), AuthorizeActivity::class.java)
            .putExtra("source_view_tag", ViewTag.TicketsViewTag)
        val login = Robolectric.buildActivity(AuthorizeActivity::class.java, intent).setup()
        val activity = login.get()
        AppStart.waitUntil("the login form") { activity.findViewById<View>(R.id.login_button) != null }
        activity.findViewById<EditText>(R.id.login_email_edit_text).setText(email)
        activity.findViewById<EditText>(R.id.login_password_edit_text).setText(password)
        activity.findViewById<View>(R.id.login_button).touch()
        AppStart.waitUntil("the signed-in login screen to close") { activity.isFinishing }
        login.pause().stop().destroy()
    }

    /**
     * The content providers the libraries' manifests declare (Picasso's gives Picasso.get() its context), which
     * Robolectric creates only when their authority is first queried.
     */
    private fun providers() {
        freshProcessLifecycle()
        Robolectric.setupContentProvider(PicassoProvider::class.java, "pl.icevents.events.com.squareup.picasso")
        // lifecycle-process's initializer (androidx.startup's provider in a merged manifest): the app's
        // ProcessLifecycleOwner then reports the app coming to the foreground.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "pl.icevents.events.androidx-startup")
    }

    /**
     * The process's lifecycle (ProcessLifecycleOwner) and androidx.startup's AppInitializer are statics that
     * outlive a test's application: the owner would still count the activities of earlier tests as started and
     * follow only the first test's application, so the app would never go to the background and come back. Each
     * test's app starts them afresh, as a new process does (no activity started, no observers of earlier apps);
     * the InitializationProvider then attaches the owner to this test's application.
     */
    private fun freshProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        fun reset(field: String, value: Any) =
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(owner, value)
        reset("mStartedCounter", 0)
        reset("mResumedCounter", 0)
        reset("mPauseSent", true)
        reset("mStopSent", true)
        reset("mRegistry", LifecycleRegistry(owner))
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    private object ApplicationProvider {
        fun app(): android.app.Application = org.robolectric.RuntimeEnvironment.getApplication()
    }

    /** Signs the seeded user [email] in the way the app keeps a login (the account helper's SignIn). */
    fun signIn(backend: BackendStandIn, email: String) {
        SignIn.asUser(backend, email)
    }
}
