/*
 * Closed set of outcomes a photo details screen can report.
 */
package com.quaderel.app.ui.event.privario.details

sealed class PhotoDetailsAction {
    object PhotoDeleted : PhotoDetailsAction()
    object PhotoReported : PhotoDetailsAction()
    object SignInRequired : PhotoDetailsAction()
}
