package manager

import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import pelravan.model.PelraVanMeetingChange

/**
 * Keeps the local notifications that remind the user of business-matching meetings in step with
 * the meetings. The scheduler implements the three basic operations; the use cases call the
 * sync and update forms, which lead to them.
 */
interface BusinessMatchingManager {

    /** Schedules reminders for added meetings (unless one is already queued) and cancels deleted ones. */
    fun updatePelraVanReminders(event: EventDomainModel, meetingsUpdates: List<PelraVanMeetingChange>)

    /** Schedules, or replaces, the reminder of one meeting. */
    fun schedulePelraVanReminder(event: EventDomainModel, meeting: PelraVanMeetingDomainModel)

    /** Cancels the reminder of one meeting. */
    fun cancelPelraVanReminder(meetingId: Int)

    /** Applies the meeting changes fetched from the server to the reminders. */
    fun syncMeetings(event: EventDomainModel, meetingsUpdates: List<PelraVanMeetingChange>) =
        updatePelraVanReminders(event, meetingsUpdates)

    /** Re-schedules a meeting's reminder after the meeting changed. */
    fun updateReminder(event: EventDomainModel, meeting: PelraVanMeetingDomainModel) =
        schedulePelraVanReminder(event, meeting)
}
