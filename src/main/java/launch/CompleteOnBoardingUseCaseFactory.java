/*
 * Builds a CompleteOnBoardingUseCase for dependency injection from two Providers, one for a
 * SchedulersFacade and one for EventSettings. Each get() call asks both providers for a value and
 * constructs a new use case, so nothing is cached here. create wraps the providers in a factory,
 * and newInstance builds a use case from values the caller already holds.
 */
package launch;

import app.launch.CompleteOnBoardingUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.EventSettings;
import schedulers.SchedulersFacade;

public final class CompleteOnBoardingUseCaseFactory implements Factory<CompleteOnBoardingUseCase> {
  private final Provider<SchedulersFacade> schedulersProvider;
  private final Provider<EventSettings> _storageRepositoryProvider;

  public CompleteOnBoardingUseCaseFactory(Provider<SchedulersFacade> schedulersProvider, Provider<EventSettings> _storageRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this._storageRepositoryProvider = _storageRepositoryProvider;
  }

  @Override
  public CompleteOnBoardingUseCase get() {
    // The schedulers come first, as in newInstance; the two providers have different types, so
    // swapping them would not compile.
    return new CompleteOnBoardingUseCase(schedulersProvider.get(), _storageRepositoryProvider.get());
  }

  public static CompleteOnBoardingUseCaseFactory create(Provider<SchedulersFacade> schedulersProvider, Provider<EventSettings> _storageRepositoryProvider) {
    return new CompleteOnBoardingUseCaseFactory(schedulersProvider, _storageRepositoryProvider);
  }

  public static CompleteOnBoardingUseCase newInstance(SchedulersFacade schedulers, EventSettings _storageRepository) {
    return new CompleteOnBoardingUseCase(schedulers, _storageRepository);
  }
}
