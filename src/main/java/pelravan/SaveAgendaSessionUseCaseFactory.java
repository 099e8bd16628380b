package pelravan;

import pelravan.model.Supplier;
import javax.inject.Provider;
import app.repository.MeetingRepository;
import scheduling.SchedulersFacade;

/**
 * Supplier for SaveAgendaSessionUseCase. It depends on MeetingRepository and the schedulers.
 */
public final class SaveAgendaSessionUseCaseFactory implements Supplier<SaveAgendaSessionUseCase> {
    private final Provider<MeetingRepository> meetingRepository;

    private final Provider<SchedulersFacade> schedulersFacade;

    public SaveAgendaSessionUseCaseFactory(
            Provider<MeetingRepository> meetingRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        this.meetingRepository = meetingRepository;
        this.schedulersFacade = schedulersFacade;
    }

    public static SaveAgendaSessionUseCaseFactory create(
            Provider<MeetingRepository> meetingRepository,
            Provider<SchedulersFacade> schedulersFacade
    ) {
        return new SaveAgendaSessionUseCaseFactory(meetingRepository, schedulersFacade);
    }

    @Override
    public SaveAgendaSessionUseCase get() {
        // Builds a new instance per call, resolving both providers.
        return new SaveAgendaSessionUseCase(meetingRepository.get(), schedulersFacade.get());
    }
}
