/*
 * Names the loading and empty display states of the speakers screen.
 */
package com.quaderel.app.ui.event.speakers

sealed class SpeakersState {
    object Loading : SpeakersState()
    object Empty : SpeakersState()
}
