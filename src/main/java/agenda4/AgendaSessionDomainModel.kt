/*
 * Holds one agenda session, with its times, registration settings, tickets and tags. It also acts
 * as a filter option, and every filter value is taken from its pathTag.
 */
package agenda4

import agenda2.AgendaSessionTicket
import app.event.components.FilterOption
import com.quaderel.domain.agenda.AgendaTagDomainModel

data class AgendaSessionDomainModel(
    val id: Int,
    val agendaComponentId: Int,
    val name: String,
    val description: String,
    val dateStartTimestamp: Long,
    val dateEndTimestamp: Long,
    val order: Int,
    val formattedStartTime: String,
    val formattedEndTime: String,
    val registration: Boolean?,
    val registrationLimit: Int?,
    val nfc: Boolean,
    val alreNorEnabled: Boolean,
    val qrCode: String?,
    val tickets: List<AgendaSessionTicket>,
    val pathTag: AgendaTagDomainModel,
    val placeTag: AgendaTagDomainModel?,
    val day: EventDayDomainModel,
    val agendaRatingOn: Boolean,
    val isInMySchedule: Boolean?,
    val videoCallUrl: String?
) : FilterOption {
    /**
     * Filter name, id and colour all come from pathTag, so sessions that share a path tag collapse
     * into one filter. The id is the tag id passed through toString.
     */
    override val filterName: String
        get() = pathTag.value
    override val filterId: String
        get() = pathTag.id.toString()
    override val filterColor: String
        get() = pathTag.hex
}
