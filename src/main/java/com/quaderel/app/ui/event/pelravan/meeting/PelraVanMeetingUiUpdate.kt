package com.quaderel.app.ui.event.pelravan.meeting

/**
 * One-shot view states of the meeting screen, handled by PelraVanMeetingFragment.handleViewState:
 * leaving the screen, validation errors of the form, and updates of the message field and the
 * send button text.
 */
sealed class PelraVanMeetingUiUpdate {
    object DismissScreen : PelraVanMeetingUiUpdate()

    object ShowTimeSlotError : PelraVanMeetingUiUpdate()

    object ShowSelectPlaceError : PelraVanMeetingUiUpdate()

    object ShowFreeTimeError : PelraVanMeetingUiUpdate()

    object ShowPlaceRequiredError : PelraVanMeetingUiUpdate()

    /**
     * Shows or hides the optional message field.
     */
    data class UpdateMessageField(val visible: Boolean) : PelraVanMeetingUiUpdate()

    /**
     * New text for the send button, e.g. the chosen time.
     */
    data class UpdateTimeButtonText(val text: String) : PelraVanMeetingUiUpdate()
}
