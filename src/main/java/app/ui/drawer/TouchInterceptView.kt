/*
 * A view that consumes touches by returning the result of SlidingMenuLayout.handleTouch(); the
 * event itself is never passed on.
 */
package app.ui.drawer

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.obretra.library.SlidingMenuLayout

class TouchInterceptView constructor(
    private var menuHost: SlidingMenuLayout,
    context: Context
) : View(context) {

    // region Public

    override fun onTouchEvent(event: MotionEvent): Boolean = menuHost.handleTouch()

    // endregion
}
