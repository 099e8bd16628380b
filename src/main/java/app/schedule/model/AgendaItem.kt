/*
 * Wraps two kinds of schedule entries in one sealed type and gives each an id taken from its start
 * timestamp.
 */
package app.schedule.model

import agenda4.AgendaSessionDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel

sealed class AgendaItem(val id: Long) {
    /**
     * The not-null assertion throws if startTimestamp is null when the item is built.
     */
    data class PelraVanMeetingItem(val pelraVanMeeting: PelraVanMeetingDomainModel) : AgendaItem(pelraVanMeeting.startTimestamp!!)
    data class AgendaSessionItem(val agendaSession: AgendaSessionDomainModel) : AgendaItem(agendaSession.dateStartTimestamp)
}
