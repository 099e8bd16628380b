/*
 * A DrawerLayout that answers open, close, lock-mode and is-open requests from a DrawerAdapter's
 * state instead of its own, ignoring the edge gravity and state arguments.
 */
package app.ui.drawer

import android.content.Context
import androidx.drawerlayout.widget.DrawerLayout
import menu.DrawerAdapter

class NavigationDrawerLayout constructor(
    private var adapter: DrawerAdapter,
    context: Context
) : DrawerLayout(context) {

    // region Public

    override fun isDrawerOpen(edgeGravity: Int): Boolean =
        !adapter.isClosed()

    /**
     * isDrawerOpen reflects these calls only through the adapter's isClosed result.
     */
    override fun openDrawer(state: Int) {
        adapter.open()
    }

    override fun closeDrawer(state: Int) {
        adapter.close()
    }

    // 1 while locked and closed, 2 while locked and open, otherwise 0
    override fun getDrawerLockMode(edgeGravity: Int): Int =
        if (adapter.isLocked() && adapter.isClosed()) 1
        else if (adapter.isLocked() && !adapter.isClosed()) 2
        else 0

    // endregion

}
