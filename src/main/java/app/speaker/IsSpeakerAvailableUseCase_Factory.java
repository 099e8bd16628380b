/*
 * Supplies IsSpeakerAvailableUseCase to Dagger from a SpeakerRepository provider and a
 * SchedulersFacade provider. Each get() resolves both and constructs a new instance, repository
 * first. create keeps the providers unresolved; newInstance builds from ready values.
 */
package app.speaker;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.SpeakerRepository;
import schedulers.SchedulersFacade;

public final class IsSpeakerAvailableUseCase_Factory implements Factory<IsSpeakerAvailableUseCase> {
  private final Provider<SpeakerRepository> _speakersRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public IsSpeakerAvailableUseCase_Factory(Provider<SpeakerRepository> _speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._speakersRepositoryProvider = _speakersRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public IsSpeakerAvailableUseCase get() {
    // Both providers are queried on every call, so every call returns a new instance.
    return new IsSpeakerAvailableUseCase(_speakersRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static IsSpeakerAvailableUseCase_Factory create(Provider<SpeakerRepository> _speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new IsSpeakerAvailableUseCase_Factory(_speakersRepositoryProvider, schedulersFacadeProvider);
  }

  public static IsSpeakerAvailableUseCase newInstance(SpeakerRepository _speakersRepository, SchedulersFacade schedulersFacade) {
    return new IsSpeakerAvailableUseCase(_speakersRepository, schedulersFacade);
  }
}
