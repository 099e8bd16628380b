package app.schedule.model

import session.attendance.SessionAttendanceDomainModel

/**
 * A batch of "my schedule" changes of one user in one event: each attendance says which agenda
 * session was added ("insert") or removed ("delete") and when.
 */
data class ScheduleChangeRequest(
    val userId: String,
    val eventId: Int,
    val attendances: List<SessionAttendanceDomainModel>
) {
    /**
     * The id the changes are sent to the server under; null when there is no signed-in user, in
     * which case the changes are only stored on the device.
     */
    val remoteId: String?
        get() = userId.takeIf { it.isNotBlank() }
}
