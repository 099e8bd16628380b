/*
 * Assembles LeaveEvent from four dependencies, a SchedulersFacade, a ProfileRepository,
 * EventSettings and a StateChecker, each resolved through its own provider whenever get runs.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import app.validation.core.StateChecker;

import repository.EventSettings;
import repository.ProfileRepository;

public final class LeaveEventFactory implements dagger.internal.Factory<LeaveEvent>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<ProfileRepository> clockProvider;

  private final Provider<EventSettings> storeProvider;

  /**
   * Supplies the StateChecker given as the last LeaveEvent constructor argument.
   */
  private final Provider<StateChecker> schedulerProvider;

  public LeaveEventFactory(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider, Provider<EventSettings> storeProvider,
      Provider<StateChecker> schedulerProvider) {
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.storeProvider = storeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LeaveEvent get() {
    // There are four provider calls per invocation, in the order config, clock, store, scheduler.
    // The first one that throws stops the rest, and no LeaveEvent is returned.
    return new LeaveEvent(configProvider.get(), clockProvider.get(), storeProvider.get(), schedulerProvider.get());
  }

  /**
   * Takes the same four providers, in the same order as the constructor.
   */
  public static LeaveEventFactory create(Provider<SchedulersFacade> configProvider,
      Provider<ProfileRepository> clockProvider, Provider<EventSettings> storeProvider,
      Provider<StateChecker> schedulerProvider) {
    return new LeaveEventFactory(configProvider, clockProvider, storeProvider, schedulerProvider);
  }
}
