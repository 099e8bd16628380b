/*
 * Results from the tag picker view model; Close makes the activity fade out and finish.
 */
package com.quaderel.app.ui.event.tag

sealed class EventTagPickerUIModel {
    object Close : EventTagPickerUIModel()
}
