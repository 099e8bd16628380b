/*
 * Handles the cache-only load started by ImageSizeListener. Success goes straight to the dialog's
 * scroll layout step. Failure repeats the load with network access, shows the triangles
 * placeholder while loading and on error, and lets FallbackImageCallback finish the chain.
 */
package com.quaderel.app.ui.event.treasurehunt.onboarding

import android.widget.ImageView
import app.navigation.directions.ViewIds
import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import pl.icevents.events.R

class RetryImageCallback(
    private val dialog: TreasureHuntOnboardingDialog,
    private val model: AttachmentDomainModel,
    private val imageView: ImageView
) : Callback {
    override fun onError(e: Exception) {
        dialog.view ?: return // closed before its picture came
        // Reuses the width measured by ImageSizeListener, so both attempts scale the image the
        // same way.
        Picasso.get()
            .load(model.thumbnail750Url)
            .resize(imageView.measuredWidth, 0)
            .placeholder(R.drawable.placeholder_photo_triangles)
            .error(R.drawable.placeholder_photo_triangles)
            .into(dialog.view?.findViewById<ImageView>(ViewIds.image), FallbackImageCallback(
                dialog
            ))
    }

    override fun onSuccess() {
        TreasureHuntOnboardingDialog.onImageReady(dialog)
    }
}
