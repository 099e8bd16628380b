/*
 * Supplies LoadAgendaComponentsUseCase instances backed by MeetingRepository from app.repository,
 * together with a SchedulersFacade. Both come from providers that are queried on every get().
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.MeetingRepository;
import schedulers.SchedulersFacade;

public final class LoadAgendaComponentsUseCaseFactory implements Factory<LoadAgendaComponentsUseCase> {
    private final Provider<MeetingRepository> meetingRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public LoadAgendaComponentsUseCaseFactory(
            Provider<MeetingRepository> meetingRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.meetingRepository = meetingRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static LoadAgendaComponentsUseCaseFactory create(
            Provider<MeetingRepository> meetingRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new LoadAgendaComponentsUseCaseFactory(meetingRepository, schedulersFacade);
    }

    @Override
    public LoadAgendaComponentsUseCase get() {
        // Each invocation makes two provider calls and one allocation, and no result is cached
        // between invocations.
        return new LoadAgendaComponentsUseCase(meetingRepository.get(), schedulersFacade.get());
    }
}
