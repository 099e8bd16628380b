/*
 * Picasso callback for the tall-image network retry; success and failure both hand the dialog on
 * to its scroll layout step.
 */
package com.quaderel.app.ui.event.treasurehunt.onboarding

import com.squareup.picasso.Callback

class ImageDismissCallback(
    private val dialog: TreasureHuntOnboardingDialog
) : Callback {
    override fun onError(e: Exception) {
        TreasureHuntOnboardingDialog.onImageReady(dialog)
    }

    override fun onSuccess() {
        TreasureHuntOnboardingDialog.onImageReady(dialog)
    }
}
