/*
 * Supplies SelectAvailabilityUseCase to Dagger with a SchedulersFacade as its only dependency.
 * Each get() resolves the facade and returns a new use case. create() takes the provider, and
 * newInstance() takes a resolved facade.
 */
package crash.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class SelectAvailabilityUseCase_Factory implements Factory<SelectAvailabilityUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public SelectAvailabilityUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public SelectAvailabilityUseCase get() {
    // The provider is asked again on every call. A SchedulersFacade bound as a single instance is
    // therefore shared, while an unscoped one is created anew.
    return new SelectAvailabilityUseCase(schedulersFacadeProvider.get());
  }

  public static SelectAvailabilityUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new SelectAvailabilityUseCase_Factory(schedulersFacadeProvider);
  }

  public static SelectAvailabilityUseCase newInstance(SchedulersFacade schedulersFacade) {
    return new SelectAvailabilityUseCase(schedulersFacade);
  }
}
