/*
 * Sealed set of screen events. Its only case, NavigateBack, makes the fragment navigate up.
 */
package com.quaderel.app.ui.event.availability

sealed class AvailabilityUIModel {
    object NavigateBack: AvailabilityUIModel()
}
