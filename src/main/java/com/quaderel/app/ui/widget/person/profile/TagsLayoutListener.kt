/*
 * Waits for the tag group's first layout pass with a positive measured height, then unregisters
 * itself and hands the group to PersonProfileLayout once so its full height can be recorded.
 */
package com.quaderel.app.ui.widget.person.profile

import android.view.View
import android.view.ViewTreeObserver
import com.quaderel.app.ui.widget.tag.MeetingTagGroup

class TagsLayoutListener(
    private val view: View,
    private val layout: PersonProfileLayout
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var laidOut: Boolean = false

    override fun onGlobalLayout() {
        if (view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (!laidOut) {
                laidOut = true
                // view must be a MeetingTagGroup, or this cast throws.
                layout.onTagsLaidOut(view as MeetingTagGroup)
            }
        }
    }
}
