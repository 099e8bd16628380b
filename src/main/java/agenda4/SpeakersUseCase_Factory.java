/*
 * Supplies SpeakersUseCase to Dagger from a SpeakerRepository provider and a SchedulersFacade
 * provider, with the repository first in the constructor call. get resolves both providers each
 * time and builds a new use case. create wraps given providers, and newInstance constructs from
 * existing objects.
 */
package agenda4;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.SpeakerRepository;
import schedulers.SchedulersFacade;

public final class SpeakersUseCase_Factory implements Factory<SpeakersUseCase> {
  private final Provider<SpeakerRepository> _speakersRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public SpeakersUseCase_Factory(Provider<SpeakerRepository> _speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._speakersRepositoryProvider = _speakersRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public SpeakersUseCase get() {
    // No caching here: two get calls give two use cases, each with whatever the providers return
    // at that moment.
    return new SpeakersUseCase(_speakersRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static SpeakersUseCase_Factory create(Provider<SpeakerRepository> _speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new SpeakersUseCase_Factory(_speakersRepositoryProvider, schedulersFacadeProvider);
  }

  public static SpeakersUseCase newInstance(SpeakerRepository _speakersRepository, SchedulersFacade schedulersFacade) {
    return new SpeakersUseCase(_speakersRepository, schedulersFacade);
  }
}
