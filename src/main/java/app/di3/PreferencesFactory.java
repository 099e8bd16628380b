package app.di3;

import injection.Preconditions;
import injection.Supplier;
import schedulers.SchedulersFacade;

/**
 * Supplies a SchedulersFacade from the module with no other inputs.
 */
public final class PreferencesFactory implements Supplier<SchedulersFacade> {
  private final AppModule3 module;

  public PreferencesFactory(AppModule3 module) {
    this.module = module;
  }

  @Override
  public SchedulersFacade get() {
    // Delegates on each call; this factory caches nothing.
    return proxyProvidePreferences(module);
  }

  public static PreferencesFactory create(AppModule3 module) {
    return new PreferencesFactory(module);
  }

  public static SchedulersFacade proxyProvidePreferences(AppModule3 instance) {
    // The names here do not match the returned type; a null result throws.
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
