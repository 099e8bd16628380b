/*
 * Stand-in for slidingnav.SlidingNav, the handle of the sliding root navigation library the app
 * vendored in part (com.obretra.library; shaped like yarolegovich's SlidingRootNav). No registry here
 * serves that library. SlidingNavBuilder.inject() returns it; it opens, closes and locks the side menu.
 */
package slidingnav

interface SlidingNav {

    /** True while any part of the menu shows (open, or opening or closing). */
    fun isMenuOpened(): Boolean

    /** True while the user cannot drag the menu open or closed; the calls below still move it. */
    fun isMenuLocked(): Boolean

    fun setMenuLocked(locked: Boolean)

    fun openMenu(animated: Boolean)

    fun closeMenu(animated: Boolean)

    /** Opens a closed menu and closes an open one, animated. */
    fun toggleMenu()
}
