/*
 * Picasso callback that ends the last network image attempt by starting the dialog's scroll layout
 * step, whether loading succeeded or failed.
 */
package com.quaderel.app.ui.event.treasurehunt.onboarding

import com.squareup.picasso.Callback

class FallbackImageCallback(private val dialog: TreasureHuntOnboardingDialog) : Callback {
    override fun onError(e: Exception) {
        TreasureHuntOnboardingDialog.onImageReady(dialog)
    }

    override fun onSuccess() {
        TreasureHuntOnboardingDialog.onImageReady(dialog)
    }
}
