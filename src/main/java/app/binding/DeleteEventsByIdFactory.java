/*
 * Assembles DeleteEventsById from a SchedulersFacade, a MeetingRepository and a
 * SaveEventToStorage, so one use case here is a dependency of another.
 */
package app.binding;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import app.repository.MeetingRepository;

public final class DeleteEventsByIdFactory implements dagger.internal.Factory<DeleteEventsById>  {
  private final Provider<SchedulersFacade> configProvider;

  private final Provider<MeetingRepository> loggerProvider;

  /**
   * Yields the SaveEventToStorage handed to DeleteEventsById, and that object is constructed by
   * this provider, not by this factory.
   */
  private final Provider<SaveEventToStorage> monitorProvider;

  public DeleteEventsByIdFactory(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider, Provider<SaveEventToStorage> monitorProvider) {
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public DeleteEventsById get() {
    // A fresh DeleteEventsById is built per call, with each of the three providers read once, in
    // argument order.
    return new DeleteEventsById(configProvider.get(), loggerProvider.get(), monitorProvider.get());
  }

  public static DeleteEventsByIdFactory create(Provider<SchedulersFacade> configProvider,
      Provider<MeetingRepository> loggerProvider, Provider<SaveEventToStorage> monitorProvider) {
    return new DeleteEventsByIdFactory(configProvider, loggerProvider, monitorProvider);
  }
}
