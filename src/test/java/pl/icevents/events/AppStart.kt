package pl.icevents.events

import androidx.work.impl.WorkManagerImpl
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import java.time.Duration
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendStandIn
import backend.RecordedRequest
import com.google.android.material.button.MaterialButton
import com.quaderel.app.menu.MenuAdapter
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.event.info.EventInfoFragment
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.global.onboarding.OnboardingActivity
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.data.database.RoomDB
import com.quaderel.app.ui.main.MainActivity
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.net.URI
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helpers: the backend stand-in the app is pointed at, waiting for the app's background work, and the steps
 * every part's tests share (entering event 1, its side menu, tapping and waiting for texts).
 */
object AppStart {

    /**
     * Starts the backend stand-in with a seed (stubs/backend/seed.json by default) where the app looks for its server:
     * the application reads events.api.url when it starts, so the build sets it (app/pom.xml) and every test's
     * stand-in takes that port; without it, a free port, set for the applications made afterwards.
     */
    fun backend(seed: String = File("../stubs/backend/seed.json").readText()): BackendStandIn {
        freshDatabase()
        val port = System.getProperty("events.api.url")?.let { URI(it).port } ?: 0
        val backend = BackendStandIn(seed).start(port)
        System.setProperty("events.api.url", backend.baseUrl)
        Settings.Secure.putString(
            RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device"
        )
        // the provider the manifest declares for Picasso, created on start as the platform does
        Robolectric.setupContentProvider(PicassoProvider::class.java, "pl.icevents.events.com.squareup.picasso")
        return backend
    }

    /**
     * Stops a test's backend stand-in once the answers to the test's last requests are handled within the test: left
     * to the next test's main looper, a snackbar they show ran before that test's application existed.
     */
    fun stopBackend(backend: BackendStandIn) {
        runFor("the last answers", 300)
        backend.stop()
    }

    /**
     * The app keeps one Room database in a static (RoomDB.getDatabase), which outlives a test's application in
     * the test JVM: each test's app gets a new one, as on a fresh install, not the events of the tests before.
     */
    fun freshDatabase() {
        val instance = RoomDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (instance.get(null) as RoomDB?)?.close()
        instance.set(null, null)
        // WorkManager is a static too; and a device's default process is named after the package (Robolectric leaves
        // ApplicationInfo.processName unset, so WorkManager took itself for a secondary process and ran no work).
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
    }

    /**
     * Starts MainActivity as a user's first launch does, finishes the onboarding it opens (as the user's Back or
     * last page does) and waits for the dashboard.
     */
    /** The app's main screen that [startApp] started (paused behind a screen the app opens over it, as on a device). */
    lateinit var main: ActivityController<MainActivity>
        private set

    fun startApp(): MainActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil("the onboarding on first launch") {
            started = shadowOf(activity).nextStartedActivityForResult
            started != null
        }
        val onboarding = started!!
        check(onboarding.intent.component?.className == OnboardingActivity::class.java.name) { "no onboarding on first launch" }
        shadowOf(activity).receiveResult(onboarding.intent, Activity.RESULT_OK, null)
        waitUntil("the dashboard") {
            (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
                .navController.currentDestination?.id == R.id.dashboardFragment
        }
        return activity
    }

    /**
     * Taps the event [title] on the dashboard of the app [startApp] started and waits for the event's first screen (its
     * info). The app opens an event it has stored at once, else through its join screen: the user passes that (joining
     * when it asks) while the main screen waits paused behind it, and the main screen then opens the event.
     */
    fun enterEvent(title: String): MainActivity {
        val activity = main.get()
        waitUntil("\"$title\" on the dashboard") { viewWithText(activity.window.decorView, title) != null }
        tap(activity, title)
        var join: Intent? = null
        waitUntil("the event's first screen or its join screen") {
            join = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == JoinEventActivity::class.java.name }
            join != null || screen(activity) is EventInfoFragment
        }
        join?.let { passJoinScreen(it) }
        waitUntil("the event's first screen (its info): ${texts(activity)}") { screen(activity) is EventInfoFragment }
        return activity
    }

    private fun passJoinScreen(intent: Intent) {
        main.pause()
        val join = Robolectric.buildActivity(JoinEventActivity::class.java, intent).setup()
        val button = join.get().findViewById<View>(R.id.join_event_join_button)
        val progress = join.get().findViewById<View>(R.id.join_event_progress_bar)
        var joined = false
        waitUntil("the join screen to close") {
            if (!joined && button.isShown && !progress.isShown) {
                joined = true
                button.performClick()
            }
            join.get().isFinishing
        }
        join.pause().stop().destroy()
        main.resume()
    }

    /** The screen the main activity's nav host shows. */
    fun screen(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment

    /** Runs the main looper for [millis] of real time, while the app's io threads go on ([what] names the wait). */
    fun runFor(what: String, millis: Long) {
        val end = System.currentTimeMillis() + millis
        waitUntil(what) { System.currentTimeMillis() >= end }
    }

    /** Runs the main looper until [condition] holds, while the app's io threads answer (30 s at most). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Waits for [condition] while time passes as on a device: Picasso hands pictures to the main thread in batches
     * 200 ms after they load, and the test's clock stands still once no animation runs.
     */
    fun waitWhileTimePasses(what: String, condition: () -> Boolean) =
        waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); condition() }

    /** The texts of the shown TextViews under [root], in layout order. */
    fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The shown view under [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The event the part tests enter: event 1 of the seed. */
    const val EVENT = "Tech Summit 2027"

    /**
     * Starts the app signed in as [email] (empty: signed out), enters [EVENT] from the dashboard as the user does and
     * waits, with [wait], until its side menu lists [label].
     */
    fun startInEvent(
        backend: BackendStandIn, label: String, email: String = SignIn.ANNA, wait: (String, () -> Boolean) -> Unit = ::waitUntil
    ): MainActivity {
        if (email.isNotEmpty()) SignIn.asUser(backend, email)
        val activity = startApp()
        enterEvent(EVENT)
        wait("event 1's side menu with \"$label\"") { label in menuLabels(activity) }
        return activity
    }

    /** The labels of the components the event's side menu lists. */
    fun menuLabels(activity: MainActivity): List<String> =
        (activity.findViewById<RecyclerView>(R.id.side_menu_recycler_view).adapter as MenuAdapter).menuElements.map { it.component.label }

    /** The bottom bar's tab [index] (0 dashboard, 1 friends, 2 inbox, 3 notifications, 4 my profile). */
    fun bottomTab(activity: Activity, index: Int): View =
        (activity.findViewById<ViewGroup>(R.id.main_bottom_navigation).getChildAt(0) as ViewGroup).getChildAt(index)

    /** Opens the event's side menu as the user does (a touch on the selected dashboard tab), unless it is open. */
    fun openSideMenu(activity: MainActivity) {
        val menu = activity.findViewById<RecyclerView>(R.id.side_menu_recycler_view)
        if (!menu.isShown) {
            touch(activity, bottomTab(activity, 0))
        }
        var last = -1
        waitWhileTimePasses("the side menu open") { menu.isShown && contentLeft(activity).let { left -> (left > 0 && left == last).also { last = left } } }
    }

    /** Closes the event's side menu as the user does (a touch on the screen beside it), if it is open. */
    fun closeSideMenu(activity: MainActivity) {
        val menu = activity.findViewById<RecyclerView>(R.id.side_menu_recycler_view)
        if (menu.isShown) touch(activity, activity.findViewById<View>(R.id.sliding_menu_root_layout))
        waitWhileTimePasses("the side menu closed") { !menu.isShown }
    }

    /** Where the screen beside the open side menu begins (it slides right and shrinks). */
    fun contentLeft(activity: MainActivity) = IntArray(2).also { activity.findViewById<View>(R.id.sliding_menu_root_layout).getLocationInWindow(it) }[0]

    /**
     * Opens a component of the event from the side menu by its label, as the user does: the menu opened
     * ([openSideMenu]), the row scrolled to and touched on its icon (the open menu shows its rows' left part beside
     * the shrunken screen).
     */
    fun openComponent(activity: MainActivity, label: String) {
        val menu = activity.findViewById<RecyclerView>(R.id.side_menu_recycler_view)
        val position = menuLabels(activity).indexOf(label)
        if (position < 0) throw AssertionError("the side menu has no \"$label\": ${menuLabels(activity)}")
        openSideMenu(activity)
        menu.scrollToPosition(position)
        waitUntil("\"$label\" in the open side menu") { viewWithText(menu, label) != null }
        var row: View = viewWithText(menu, label)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        val icon = row.findViewById<View>(R.id.textButtonIconImageView)
        check(IntArray(2).also { icon.getLocationInWindow(it) }[0] + icon.width <= contentLeft(activity)) { "the icon of \"$label\" lies under the screen beside the menu" }
        touch(activity, icon)
    }

    /** Taps the shown view with [text] under [root] (one that it or an ancestor takes clicks on) by a touch through the window. */
    fun tap(root: View, text: String) {
        val shown = viewWithText(root, text) ?: throw AssertionError("no view shows \"$text\": ${texts(root)}")
        var view: View? = shown
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "nothing takes a tap on \"$text\"" }
        touch(shown)
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /**
     * Touches the middle of [view] through the window it lies in ([activity]'s, or a dialog's over it), as a finger
     * does: scrolled into the window first, as the user scrolls to it, and further where another view above it (a
     * floating button, a bar) would take the touch there. Fails on a view that is not shown, one that lies outside the
     * window, and one that stays covered (naming what covers it).
     */
    fun touch(activity: Activity, view: View) = touch(view)

    fun touch(view: View) {
        if (!touched(view)) throw AssertionError("${name(view)} is no longer in the window (its list bound it anew?)")
    }

    /** Touches the view of a list's row that [find] gives ([touch]), found again while the list binds its rows anew. */
    fun touchRow(activity: Activity, find: () -> View) = waitUntil("a view in the window to touch") { touched(find()) }

    private fun name(view: View) =
        view.javaClass.simpleName + if (view.id == View.NO_ID) "" else " " + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("#${view.id}")

    private fun touched(view: View): Boolean {
        // a finger waits while the screen's loading overlay (it takes every touch) fades out
        view.rootView.findViewById<View>(R.id.layout_progress_bar)?.let { overlay ->
            waitWhileTimePasses("the loading overlay gone") { !overlay.isShown }
        }
        // scrolled to (again, while the content above it is still coming in)
        repeat(3) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        if (!view.isAttachedToWindow) return false
        if (!view.isShown) throw AssertionError("${name(view)} is not shown")
        repeat(4) {
            val window = view.rootView
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val x = at[0] + view.width / 2f
            val y = at[1] + view.height / 2f
            if (view.width == 0 || view.height == 0 || x < 0 || y < 0 || x >= window.width || y >= window.height) {
                throw AssertionError("${name(view)} at ($x, $y) lies outside the ${window.width} x ${window.height} window")
            }
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            val taker = touchTaker(window)
            if (taker == null || reaches(taker, view)) {
                window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
                shadowOf(Looper.getMainLooper()).idle()
                return true
            }
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0))
            // the user scrolls the view further, clear of what covers it
            if (!scrollClear(view, taker)) throw AssertionError("${name(view)} at ($x, $y) is covered by ${name(taker)}")
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("${name(view)} stays covered")
    }

    /** The view that took the touch going down: the end of the window's chain of touch targets. */
    private fun touchTaker(window: View): View? {
        val first = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        var taker: View? = null
        var group: View? = window
        while (group is ViewGroup) {
            val target = first.get(group) ?: return taker
            group = target.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(target) as View
            taker = group
        }
        return taker
    }

    /**
     * Whether the touch that [taker] took reached [view]: the view or a view within it took it, a view around it
     * that takes touches no view between them takes (a row around its text), or one over it that does what it does
     * (the same click listener: the session row's add and added buttons, one of them clear).
     */
    private fun reaches(taker: View, view: View): Boolean {
        if (clickListener(taker) != null && clickListener(taker) === clickListener(view)) return true
        if (isWithin(taker, view)) return true
        var v: View? = view
        while (v != null && v !== taker) {
            if (v.isClickable || v.isLongClickable) return false
            v = v.parent as? View
        }
        return v === taker
    }

    private fun clickListener(view: View): Any? {
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(view) ?: return null
        return info.javaClass.getDeclaredField("mOnClickListener").apply { isAccessible = true }.get(info)
    }

    /**
     * Scrolls [view]'s scrolling parent so that [view] leaves what [cover] covers, towards the middle of the parent
     * (floating buttons and bars stand at its edges); false where it can't move.
     */
    private fun scrollClear(view: View, cover: View): Boolean {
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        var parent = view.parent as? View
        while (parent != null && !parent.canScrollVertically(1) && !parent.canScrollVertically(-1)) parent = parent.parent as? View
        if (parent == null || cover === parent || isWithin(parent, cover)) return false
        val before = top(view)
        val up = before + view.height / 2 > top(parent) + parent.height / 2
        parent.scrollBy(0, if (up) before + view.height - top(cover) else before - top(cover) - cover.height)
        return top(view) != before
    }

    /** Whether [view] is [around] or lies within it. */
    private fun isWithin(view: View, around: View): Boolean {
        var v: View? = view
        while (v != null) { if (v === around) return true; v = v.parent as? View }
        return false
    }

    /** Touches the shown view with [text] under [root] through the window ([touch]). */
    fun touch(activity: Activity, text: String, root: View = activity.window.decorView) =
        touch(activity, viewWithText(root, text) ?: throw AssertionError("no view shows \"$text\": ${texts(root)}"))

    /** Waits, with [wait], until [activity] shows [text]; a failure names what it shows. */
    fun waitForText(activity: Activity, text: String, wait: (String, () -> Boolean) -> Unit = ::waitUntil) = try {
        wait("\"$text\" on screen") { viewWithText(activity.window.decorView, text) != null }
    } catch (e: IllegalStateException) {
        throw AssertionError("${e.message}: ${texts(activity)} on ${(activity as? MainActivity)?.let { screen(it) }}")
    }

    /** Selects the app bar's tab [title] (the agenda's, the session's and the meetings' tabs live there). */
    fun selectTab(activity: Activity, title: String) {
        val tabs = activity.findViewById<MeetingAppBar>(R.id.meetingAppBar).tabLayout
        fun tab() = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text.toString() == title }
        waitUntil("the tab \"$title\"") { tab() != null }
        touch(activity, tab()!!.view)
        // Robolectric draws no frames: a pager's smooth scroll to the tab's page goes on as each frame's draw runs it
        fun pagers(v: View): List<ViewPager> = when (v) {
            is ViewPager -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { pagers(v.getChildAt(it)) }
            else -> emptyList()
        }
        waitUntil("the tab's page in view") {
            pagers(activity.window.decorView).all { it.computeScroll(); it.scrollX == it.currentItem * (it.width + it.pageMargin) }
        }
    }

    /** The first [method] [path] the backend stand-in received, waiting for it while the main looper runs (the app's chains hop to it). */
    fun received(backend: BackendStandIn, method: String, path: String): RecordedRequest {
        waitUntil("$method $path at the backend stand-in") { backend.requests(method, path).isNotEmpty() }
        return backend.requests(method, path).first()
    }

    /** Taps the search in [activity]'s app bar, opens the search screen it starts and types [text] there. */
    fun search(activity: Activity, text: String): SearchActivity {
        activity.findViewById<View>(R.id.appbar_search_button).touch()
        val searchIntent = generateSequence { shadowOf(activity).nextStartedActivity }.last()
        val search = Robolectric.buildActivity(SearchActivity::class.java, searchIntent).setup().get()
        search.findViewById<EditText>(R.id.search_edit_text).setText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))   // the search waits for the typing to pause
        return search
    }

    /**
     * The contrast of [button]'s words against what is drawn behind them: the button's fill in its present state over
     * the white screen (an outlined button's fill is clear, so its words stand on the white).
     */
    fun contrast(button: MaterialButton): Double {
        val fill = button.backgroundTintList?.getColorForState(button.drawableState, Color.TRANSPARENT) ?: Color.TRANSPARENT
        return ColorUtils.calculateContrast(button.currentTextColor, ColorUtils.compositeColors(fill, Color.WHITE))
    }
}

/** Touches the view through its window, as a finger does ([AppStart.touch]). */
fun View.touch() = AppStart.touch(this)
