package launch;

import app.launch.IsAppLaunchedUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.EventSettings;
import schedulers.SchedulersFacade;

public final class IsAppLaunchedUseCaseFactory implements Factory<IsAppLaunchedUseCase> {
  private final Provider<SchedulersFacade> schedulersProvider;
  private final Provider<EventSettings> _storageRepositoryProvider;

  public IsAppLaunchedUseCaseFactory(Provider<SchedulersFacade> schedulersProvider, Provider<EventSettings> _storageRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this._storageRepositoryProvider = _storageRepositoryProvider;
  }

  @Override
  public IsAppLaunchedUseCase get() {
    return new IsAppLaunchedUseCase(schedulersProvider.get(), _storageRepositoryProvider.get());
  }

  public static IsAppLaunchedUseCaseFactory create(Provider<SchedulersFacade> schedulersProvider, Provider<EventSettings> _storageRepositoryProvider) {
    return new IsAppLaunchedUseCaseFactory(schedulersProvider, _storageRepositoryProvider);
  }

  public static IsAppLaunchedUseCase newInstance(SchedulersFacade schedulers, EventSettings _storageRepository) {
    return new IsAppLaunchedUseCase(schedulers, _storageRepository);
  }
}
