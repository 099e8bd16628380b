/*
 * Dagger factory for GetSpeakerUseCase from a SpeakerRepository provider and a SchedulersFacade
 * provider. Unlike the session factories, the repository comes first and the facade second, in the
 * fields, create(), newInstance and the constructor call alike. get() resolves both and builds a
 * new use case on each call.
 */
package speakers;

import app.speaker.GetSpeakerUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.SpeakerRepository;
import schedulers.SchedulersFacade;

public final class GetSpeakerUseCaseFactory implements Factory<GetSpeakerUseCase> {
  private final Provider<SpeakerRepository> _speakersRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetSpeakerUseCaseFactory(Provider<SpeakerRepository> _speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._speakersRepositoryProvider = _speakersRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetSpeakerUseCase get() {
    // Keep this argument order in step with the use-case constructor: repository, then facade.
    return new GetSpeakerUseCase(_speakersRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetSpeakerUseCaseFactory create(Provider<SpeakerRepository> _speakersRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetSpeakerUseCaseFactory(_speakersRepositoryProvider, schedulersFacadeProvider);
  }

  public static GetSpeakerUseCase newInstance(SpeakerRepository _speakersRepository, SchedulersFacade schedulersFacade) {
    return new GetSpeakerUseCase(_speakersRepository, schedulersFacade);
  }
}
