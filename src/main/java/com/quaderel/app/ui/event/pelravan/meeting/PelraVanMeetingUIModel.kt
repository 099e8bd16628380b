/*
 * Closed set of one-shot commands for the meeting screen: singletons toggle the keyboard or time
 * picker or clear the place field, and data classes carry new values.
 */
package com.quaderel.app.ui.event.pelravan.meeting

sealed class PelraVanMeetingUIModel {
    object ShowKeyboardUpdate : PelraVanMeetingUIModel()

    object HideKeyboardUpdate : PelraVanMeetingUIModel()

    object ShowTimePickerUpdate : PelraVanMeetingUIModel()

    object HideTimePickerUpdate : PelraVanMeetingUIModel()

    object ClearPlaceEditTextUpdate : PelraVanMeetingUIModel()

    data class TimePickerButtonTextUpdate(val text: String) : PelraVanMeetingUIModel()

    data class CustomPlaceEditTextVisibilityUpdate(val isVisible: Boolean) : PelraVanMeetingUIModel()
}
