/*
 * Supplies InteractiveMapInitializer to Dagger from a single SchedulersFacade provider. get()
 * resolves the facade and constructs a new initializer on each call. newInstance() does the same
 * from a facade already in hand.
 */
package crash.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class InteractiveMapInitializer_Factory implements Factory<InteractiveMapInitializer> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public InteractiveMapInitializer_Factory(Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public InteractiveMapInitializer get() {
    // Nothing is cached, so two calls give two separate initializers, even when the provider
    // returns one shared facade.
    return new InteractiveMapInitializer(schedulersFacadeProvider.get());
  }

  public static InteractiveMapInitializer_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new InteractiveMapInitializer_Factory(schedulersFacadeProvider);
  }

  public static InteractiveMapInitializer newInstance(SchedulersFacade schedulersFacade) {
    return new InteractiveMapInitializer(schedulersFacade);
  }
}
