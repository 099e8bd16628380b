package eventdetails

import eventdata.SearchForEventsDomainBody

/** The body of a remote event lookup (MeetingRepository.getEventDetails): a text search. */
typealias GetEventDetailsDomainBody = SearchForEventsDomainBody
