/*
 * One-off outcomes the session screen reacts to; only UsersLoaded carries data, an attendee count
 * that may be null.
 */
package com.quaderel.app.ui.event.agenda.session

sealed class SessionUiEvent {
    object SessionLimitReached : SessionUiEvent()
    object IllegalState : SessionUiEvent()
    object ReminderSet : SessionUiEvent()
    data class UsersLoaded(val attendeesCount: Int?) : SessionUiEvent()
    object ReminderRemoved : SessionUiEvent()
}
