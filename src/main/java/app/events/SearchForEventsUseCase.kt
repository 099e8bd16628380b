package app.events

import app.repository.MeetingRepository
import app.usecase.rest.RestDomainUseCase
import schedulers.SchedulersFacade

/**
 * The friends search of the search screen under the name its view model factory injects: one page
 * of the user's friends matching a phrase (fetchRest for the first page, fetchRestWithFlag for the
 * following ones), which the paged friends list (zalrovan.FriendsDataSourceFactory) runs.
 */
class SearchForEventsUseCase(
    schedulersFacade: SchedulersFacade,
    meetingRepository: MeetingRepository
) : RestDomainUseCase(schedulersFacade, meetingRepository)
