/*
 * Fragment navigation states; attendee navigation carries event and filter tag ids.
 */
package com.quaderel.app.ui.global.profile.myprofile

sealed class MyProfileUIModel {
    data class NavigateToAttendees(val currentEventId: Int, val userTagIdToFilter: Int) :
        MyProfileUIModel()
}
