package com.quaderel.app.ui.event.agenda.session

/**
 * States the session screen reacts to; only AttendeesUpdated carries data, and its count may be
 * null.
 */
sealed class SessionUiEvent {
    object Loading : SessionUiEvent()
    object Refresh : SessionUiEvent()
    object Error : SessionUiEvent()
    data class AttendeesUpdated(val attendeesCount: Int?) : SessionUiEvent()
    object Empty : SessionUiEvent()
}
