/*
 * Waits until the dialog's image view has a measured width, then loads the attachment's 750
 * thumbnail from Picasso's cache only. The image is scaled to that width, and the 0 height lets
 * Picasso keep the aspect ratio. RetryImageCallback receives the result and falls back to the
 * network if the load fails.
 */
package com.quaderel.app.ui.event.treasurehunt.onboarding

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.navigation.directions.ViewIds
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

class ImageSizeListener(
    private val view: View,
    private val model: AttachmentDomainModel,
    private val dialog: TreasureHuntOnboardingDialog
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var laidOut = false
    override fun onGlobalLayout() {
        // A width of 0 means the view is not measured yet, so the listener stays registered and
        // checks again on the next pass.
        if (view.measuredWidth > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The flag keeps the load to one per listener, even if another layout pass is
            // delivered.
            if (!laidOut) {
                laidOut = true
                val imageView = (view as ImageView)
                Picasso.get()
                    .load(model.thumbnail750Url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .resize(imageView.measuredWidth, 0)
                    .into(
                        dialog.view?.findViewById<ImageView>(ViewIds.image),
                        RetryImageCallback(dialog, model, imageView)
                    )
            }
        }
    }
}
