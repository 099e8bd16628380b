/*
 * Supplies GetSpeakersUseCase to Dagger from a SpeakerRepository provider and a SchedulersFacade
 * provider. get() resolves both and constructs a new use case with them in that order. create
 * stores the providers; newInstance uses values already in hand.
 */
package app.speaker;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.SpeakerRepository;
import schedulers.SchedulersFacade;

public final class GetSpeakersUseCase_Factory implements Factory<GetSpeakersUseCase> {
  private final Provider<SpeakerRepository> _speakersRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetSpeakersUseCase_Factory(Provider<SpeakerRepository> _speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._speakersRepositoryProvider = _speakersRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetSpeakersUseCase get() {
    // Every call requests both values again and returns a new object.
    return new GetSpeakersUseCase(_speakersRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetSpeakersUseCase_Factory create(Provider<SpeakerRepository> _speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetSpeakersUseCase_Factory(_speakersRepositoryProvider, schedulersFacadeProvider);
  }

  public static GetSpeakersUseCase newInstance(SpeakerRepository _speakersRepository, SchedulersFacade schedulersFacade) {
    return new GetSpeakersUseCase(_speakersRepository, schedulersFacade);
  }
}
