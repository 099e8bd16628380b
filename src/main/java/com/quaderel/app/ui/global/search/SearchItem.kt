package com.quaderel.app.ui.global.search

import agenda4.AgendaSessionDomainModel
import app.bravano.ExhibitorDomainModel
import app.tickets.display.TicketSection
import audiovisual.model.AudioVisualDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import interactive.map.InteractiveMapLocationDomainModel
import partnermodel.Partner

/**
 * One row of the search screen's result list. Which subclass a search yields depends on the
 * search config (people, events, sessions, exhibitors, ...); the paged people and event searches
 * key their pages by the id of the last Attendee, CheckInUserResult or EventResult.
 */
sealed class SearchItem {
    data class Attendee(val person: IPerson) : SearchItem()
    data class CheckInUserResult(val user: UserDomainModel) : SearchItem()
    data class EventResult(val event: EventDomainModel) : SearchItem()
    data class SessionResult(val item: AgendaSessionDomainModel) : SearchItem()
    data class ExhibitorResult(val item: ExhibitorDomainModel) : SearchItem()
    data class AudioVisualResult(val item: AudioVisualDomainModel) : SearchItem()
    data class VenueResult(val item: VenueDomainModel) : SearchItem()
    data class ResourceResult(val item: ResourceDomainModel) : SearchItem()
    data class LocationResult(val item: InteractiveMapLocationDomainModel) : SearchItem()
    data class TicketResult(val item: TicketSection) : SearchItem()
    data class PartnerResult(val item: Partner) : SearchItem()
}
