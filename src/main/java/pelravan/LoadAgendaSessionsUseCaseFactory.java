/*
 * Produces a fresh LoadAgendaSessionsUseCase on every get() call by asking its two stored
 * providers for their current values. Construction only records the providers, so building the
 * factory never touches the repository.
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.MeetingRepository;
import schedulers.SchedulersFacade;

/**
 * Supplier for LoadAgendaSessionsUseCase. It uses MeetingRepository rather than
 * PelraVanRepository.
 */
public final class LoadAgendaSessionsUseCaseFactory implements Factory<LoadAgendaSessionsUseCase> {
    private final Provider<MeetingRepository> meetingRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public LoadAgendaSessionsUseCaseFactory(
            Provider<MeetingRepository> meetingRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.meetingRepository = meetingRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static LoadAgendaSessionsUseCaseFactory create(
            Provider<MeetingRepository> meetingRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new LoadAgendaSessionsUseCaseFactory(meetingRepository, schedulersFacade);
    }

    @Override
    public LoadAgendaSessionsUseCase get() {
        // The meeting repository is resolved before the schedulers facade. An exception from
        // either provider propagates unchanged to the caller of get().
        return new LoadAgendaSessionsUseCase(meetingRepository.get(), schedulersFacade.get());
    }
}
