/*
 * Dagger factory for SearchSpeakersUseCase, built like the get-speaker factory: a
 * SpeakerRepository provider and a SchedulersFacade provider, with the repository first. Each
 * get() obtains both values and constructs a fresh use case. create() builds a factory from
 * providers, and newInstance builds a use case from plain values.
 */
package speakers;

import app.speaker.SearchSpeakersUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.SpeakerRepository;
import schedulers.SchedulersFacade;

public final class SearchSpeakersUseCaseFactory implements Factory<SearchSpeakersUseCase> {
  private final Provider<SpeakerRepository> _speakersRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public SearchSpeakersUseCaseFactory(Provider<SpeakerRepository> _speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._speakersRepositoryProvider = _speakersRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public SearchSpeakersUseCase get() {
    // Nothing is stored between calls, so repeated get() calls return distinct use cases over
    // whatever the providers yield.
    return new SearchSpeakersUseCase(_speakersRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static SearchSpeakersUseCaseFactory create(Provider<SpeakerRepository> _speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new SearchSpeakersUseCaseFactory(_speakersRepositoryProvider, schedulersFacadeProvider);
  }

  public static SearchSpeakersUseCase newInstance(SpeakerRepository _speakersRepository, SchedulersFacade schedulersFacade) {
    return new SearchSpeakersUseCase(_speakersRepository, schedulersFacade);
  }
}
