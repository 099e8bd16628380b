/*
 * Supplies SaveAgendaSessionUseCase instances built on MeetingRepository and paired with a
 * SchedulersFacade. Both values are requested from providers inside get(), never earlier.
 */
package pelravan;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.MeetingRepository;
import schedulers.SchedulersFacade;

public final class SaveAgendaSessionUseCaseFactory implements Factory<SaveAgendaSessionUseCase> {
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
        // Each call constructs one new use case from whatever the two providers return at that
        // moment.
        return new SaveAgendaSessionUseCase(meetingRepository.get(), schedulersFacade.get());
    }
}
