/*
 * Waits until an attachment's frame has been laid out with a nonzero width and height, then loads
 * the attachment's file URL into the fragment's attachment image view with Picasso. The listener
 * removes itself on the first sized pass, and the loaded flag keeps any further callback from
 * starting a second load.
 */
package com.quaderel.app.ui.event.bralavo.post

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.Picasso
import app.navigation.directions.ViewIds

class AttachmentLayoutListener(
    private val view: View,
    private val attachment: AttachmentDomainModel,
    private val fragment: PostBralaVoThreadFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var loaded = false

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (!loaded) {
                loaded = true

                // The target height of 0 makes Picasso scale the picture to the image view's
                // current width and keep the aspect ratio.
                Picasso.get().load(attachment.fileUrl)
                    .resize(fragment.requireView()
                        .findViewById<ImageView>(ViewIds.postThreadAttachmentImage).width, 0)
                    .into(fragment.requireView()
                        .findViewById<ImageView>(ViewIds.postThreadAttachmentImage))
            }
        }
    }
}
