/*
 * Creates IsFirstAppLaunchUseCase objects for injection from a SchedulersFacade provider and an
 * EventSettings provider. get() pulls one value from each provider and passes them to the
 * constructor in that order, giving a new use case per call. The static create and newInstance
 * offer the same two steps, wrapping providers or taking plain values.
 */
package launch;

import app.launch.IsFirstAppLaunchUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.EventSettings;
import schedulers.SchedulersFacade;

public final class IsFirstAppLaunchUseCaseFactory implements Factory<IsFirstAppLaunchUseCase> {
  private final Provider<SchedulersFacade> schedulersProvider;
  private final Provider<EventSettings> _storageRepositoryProvider;

  public IsFirstAppLaunchUseCaseFactory(Provider<SchedulersFacade> schedulersProvider, Provider<EventSettings> _storageRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this._storageRepositoryProvider = _storageRepositoryProvider;
  }

  @Override
  public IsFirstAppLaunchUseCase get() {
    return new IsFirstAppLaunchUseCase(schedulersProvider.get(), _storageRepositoryProvider.get());
  }

  public static IsFirstAppLaunchUseCaseFactory create(Provider<SchedulersFacade> schedulersProvider, Provider<EventSettings> _storageRepositoryProvider) {
    return new IsFirstAppLaunchUseCaseFactory(schedulersProvider, _storageRepositoryProvider);
  }

  /**
   * Takes the values directly, so no Provider is involved and the caller decides which instances
   * are shared.
   */
  public static IsFirstAppLaunchUseCase newInstance(SchedulersFacade schedulers, EventSettings _storageRepository) {
    return new IsFirstAppLaunchUseCase(schedulers, _storageRepository);
  }
}
