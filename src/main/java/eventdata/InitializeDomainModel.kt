package eventdata

/** One list of events the app start-up call (MeetingRepository.initialize) returns. */
typealias InitializeDomainModel = EventListDomainModel
