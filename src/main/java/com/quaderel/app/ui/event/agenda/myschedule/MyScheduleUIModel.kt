/*
 * Lists the results a schedule screen can receive, as a sealed hierarchy so an exhaustive when
 * handles each. Most cases are data classes or objects with built-in equality. StartVideoCall is a
 * plain class that defines equals, hashCode and toString itself over its two nullable UUIDs.
 */
package com.quaderel.app.ui.event.agenda.myschedule

import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import inbox.InboxItemUIModel

sealed class MyScheduleUIModel {

    data class ShowFilterPopup(val agendaFilters: List<FilterItem>) : MyScheduleUIModel()

    data class FiltersStateUpdate(val areFiltersApplied: Boolean) : MyScheduleUIModel()

    /**
     * This and InboxThreadAlreadyExists are the two outcomes of looking up an inbox thread with a
     * user, and only the latter carries the thread.
     */
    data class InboxThreadDoesNotExist(val user: UserDomainModel) : MyScheduleUIModel()

    data class InboxThreadAlreadyExists(val user: UserDomainModel, val thread: InboxItemUIModel) : MyScheduleUIModel()

    object Empty : MyScheduleUIModel()

    /**
     * Posted once a cancelled meeting is deleted; the schedule itself refreshes from the database.
     */
    object MeetingDeleted : MyScheduleUIModel()

    data class ShowSnackbar(val message: String, val duration: Int) : MyScheduleUIModel()

    data class ReschedulePelraVanMeeting(val component: ComponentDomainModel, val meeting: PelraVanMeetingDomainModel, val user: UserDomainModel) : MyScheduleUIModel()

    class StartVideoCall protected constructor() : MyScheduleUIModel() {
        var fromUserUuid: String? = null
            private set
        var toUserUuid: String? = null
            private set

        /**
         * Apart from the identity shortcut, equality compares only the two UUIDs, and null matches
         * null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is StartVideoCall) {
                return false
            }
            if (fromUserUuid != other.fromUserUuid) {
                return false
            }
            if (toUserUuid != other.toUserUuid) {
                return false
            }
            return true
        }

        override fun hashCode(): Int = fromUserUuid!!.hashCode() * 31 + toUserUuid!!.hashCode()

        /**
         * Matches the text a data class would print.
         */
        override fun toString(): String = "StartVideoCall(fromUserUuid=$fromUserUuid, toUserUuid=$toUserUuid)"
    }

}
