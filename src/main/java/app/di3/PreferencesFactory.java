/*
 * Supplies a SchedulersFacade by calling CoreModule.provideTracker. That method takes no
 * arguments, so the factory holds only the module and no providers.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import schedulers.SchedulersFacade;

public final class PreferencesFactory implements Factory<SchedulersFacade> {
  private final CoreModule module;

  public PreferencesFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public SchedulersFacade get() {
    return proxyProvidePreferences(module);
  }

  public static PreferencesFactory create(CoreModule module) {
    return new PreferencesFactory(module);
  }

  public static SchedulersFacade proxyProvidePreferences(CoreModule instance) {
    // Each call invokes the module again, and a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
