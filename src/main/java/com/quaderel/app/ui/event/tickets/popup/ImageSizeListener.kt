/*
 * Loads the ticket image only once the scroll view has a real size. TicketDialog registers this
 * listener when the scroll view is not yet laid out. It waits for a layout pass with nonzero width
 * and height, loads the file into the ticket image and hands completion to ImageLoadCallback.
 */
package com.quaderel.app.ui.event.tickets.popup

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import app.navigation.directions.ViewIds
import com.squareup.picasso.Picasso
import java.io.File

class ImageSizeListener(
    private val view: View,
    private val file: File,
    private val dialog: TicketDialog
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var done = false

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // The listener removes itself before doing the work, so later layout passes do not
            // repeat it. The done flag also limits the load to one run per instance.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

            if (!done) {
                done = true

                val scrollView = view as NestedScrollView

                // The target is a square whose side equals the scroll view's width. onlyScaleDown
                // leaves images smaller than that at their own size.
                Picasso.get()
                    .load(file)
                    .resize(
                        scrollView.measuredWidth,
                        scrollView.measuredWidth
                    )
                    .centerCrop()
                    .onlyScaleDown()
                    .into(
                        dialog.requireView().findViewById<ImageView>(ViewIds.ticketImage),
                        ImageLoadCallback(dialog)
                    )
            }
        }
    }
}
