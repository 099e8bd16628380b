package eventdata

import com.quaderel.domain.event.model.SearchEventDomainModel

/** What a remote event lookup (MeetingRepository.getEventDetails) returns: the event search result. */
typealias EventDetailsDomainModel = SearchEventDomainModel
