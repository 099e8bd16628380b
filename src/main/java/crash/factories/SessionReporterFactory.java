/*
 * Supplies SessionReporter instances through the dagger.internal.Factory contract, and each get()
 * builds a new SessionReporter around whatever SchedulersFacade the injected provider returns at
 * that moment.
 */
package crash.factories;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

public final class SessionReporterFactory implements dagger.internal.Factory<SessionReporter> {
  private final Provider<SchedulersFacade> schedulerProvider;

  public SessionReporterFactory(Provider<SchedulersFacade> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static SessionReporterFactory create(Provider<SchedulersFacade> schedulerProvider) {
    return new SessionReporterFactory(schedulerProvider);
  }

  @Override
  public SessionReporter get() {
    // No instance is cached here, so two get() calls give two distinct SessionReporter objects.
    return new SessionReporter(schedulerProvider.get());
  }
}
