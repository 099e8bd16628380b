/*
 * Supplies Reporter instances through the dagger.internal.Factory contract, building a new
 * Reporter around a SchedulersFacade pulled from the injected provider on each get() call.
 */
package crash.factories;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

public final class ReporterFactory implements dagger.internal.Factory<Reporter> {
  private final Provider<SchedulersFacade> schedulerProvider;

  public ReporterFactory(Provider<SchedulersFacade> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static ReporterFactory create(Provider<SchedulersFacade> schedulerProvider) {
    return new ReporterFactory(schedulerProvider);
  }

  @Override
  public Reporter get() {
    // The provider is asked again on every call, so whether Reporters share one SchedulersFacade
    // depends on how that provider is bound.
    return new Reporter(schedulerProvider.get());
  }
}
