/*
 * Stand-in for slidingnav.SlidingNavBuilder, the builder of the sliding root navigation library the
 * app vendored in part (com.obretra.library; shaped like yarolegovich's SlidingRootNavBuilder). No
 * registry here serves that library.
 *
 * inject() takes the activity's content view (the first child of android.R.id.content, so it runs
 * after setContentView) and puts it, together with the menu inflated from withMenuLayout, into a
 * sliding layout that takes its place; the menu's views are then found with activity.findViewById.
 * The content slides aside (scaled and raised as configured) to show the menu behind it.
 */
package slidingnav

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

class SlidingNavBuilder(private val activity: Activity) {

    private var isMenuOpened = false
    private var isMenuLocked = false
    private var dragDistanceDp = DEFAULT_DRAG_DISTANCE_DP
    private var animationDurationMs = DEFAULT_ANIMATION_DURATION_MS
    private var isRightGravity = false
    private var rootViewScale: Float? = null
    private var rootViewElevationDp: Int? = null
    private var isContentClickableWhenMenuOpened = true
    private var savedState: Bundle? = null
    @LayoutRes
    private var menuLayoutRes = 0

    /** Whether the menu starts open; ignored when a saved state is given (the saved one wins). */
    fun withMenuOpened(opened: Boolean) = apply { isMenuOpened = opened }

    fun withMenuLocked(locked: Boolean) = apply { isMenuLocked = locked }

    /** How far the content slides aside when the menu is open, in dp. */
    fun withDragDistance(dp: Int) = apply { dragDistanceDp = dp }

    /** Duration of openMenu/closeMenu/toggleMenu animations, in milliseconds. */
    fun withAnimationDuration(durationMs: Int) = apply { animationDurationMs = durationMs }

    /**
     * The side the menu is on: the vendored com.obretra.library.gravity.SlideGravity, LEFT or RIGHT.
     * That enum lives in the app, which these stand-ins may not depend on, so it is taken as an enum
     * and read by its constant's name; any name but RIGHT means the left side.
     */
    fun withGravity(gravity: Enum<*>) = apply { isRightGravity = gravity.name == GRAVITY_RIGHT }

    /** The content's scale when the menu is fully open (1 = not scaled). */
    fun withRootViewScale(scale: Float) = apply { rootViewScale = scale }

    /** The content's elevation when the menu is fully open, in dp. */
    fun withRootViewElevation(elevationDp: Int) = apply { rootViewElevationDp = elevationDp }

    /**
     * With false, touches on the content while the menu is open do not reach the content's views;
     * a tap there closes the menu instead.
     */
    fun withContentClickableWhenMenuOpened(clickable: Boolean) =
        apply { isContentClickableWhenMenuOpened = clickable }

    /** The activity's saved state: when not null, the menu comes back as it was saved. */
    fun withSavedState(state: Bundle?) = apply { savedState = state }

    fun withMenuLayout(@LayoutRes layoutRes: Int) = apply { menuLayoutRes = layoutRes }

    fun inject(): SlidingNav {
        check(menuLayoutRes != 0) { "SlidingNavBuilder: no menu layout given (withMenuLayout)" }
        val contentParent: ViewGroup = activity.findViewById(android.R.id.content)
            ?: throw IllegalStateException("SlidingNavBuilder.inject() needs the activity's window")
        val contentRoot = contentParent.getChildAt(0)
            ?: throw IllegalStateException("SlidingNavBuilder.inject() runs after setContentView")
        contentParent.removeView(contentRoot)

        val density = activity.resources.displayMetrics.density
        val layout = SlidingNavLayout(activity)
        layout.dragDistance = (dragDistanceDp * density).toInt()
        layout.animationDuration = animationDurationMs.toLong()
        layout.setRightGravity(isRightGravity)
        // As in the library: with neither transformation chosen, both defaults apply.
        val noTransformation = rootViewScale == null && rootViewElevationDp == null
        layout.endScale = rootViewScale ?: if (noTransformation) DEFAULT_END_SCALE else 1f
        layout.endElevation =
            (rootViewElevationDp ?: if (noTransformation) DEFAULT_END_ELEVATION_DP else 0) * density
        layout.isContentClickableWhenMenuOpened = isContentClickableWhenMenuOpened

        val menu = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false)
        layout.setViews(menu, contentRoot)
        contentParent.addView(
            layout,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        if (savedState == null && isMenuOpened) {
            layout.openMenu(false)
        }
        layout.setMenuLocked(isMenuLocked)
        return layout
    }

    private companion object {
        const val GRAVITY_RIGHT = "RIGHT"
        const val DEFAULT_DRAG_DISTANCE_DP = 180
        const val DEFAULT_ANIMATION_DURATION_MS = 200
        const val DEFAULT_END_SCALE = 0.65f
        const val DEFAULT_END_ELEVATION_DP = 8
    }
}
