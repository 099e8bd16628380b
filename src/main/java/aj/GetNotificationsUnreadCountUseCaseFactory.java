/*
 * Builds GetNotificationsUnreadCountUseCase objects from a poll repository and a schedulers
 * facade. Unlike the inbox factories beside it, which take a survey repository, this one depends
 * on the poll repository. Each get() resolves both providers and returns a new use case.
 */
package aj;

import inbox.GetNotificationsUnreadCountUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

import repository.PollRepository;
import schedulers.SchedulersFacade;

public final class GetNotificationsUnreadCountUseCaseFactory
    implements Factory<GetNotificationsUnreadCountUseCase> {

  private final Provider<PollRepository> pollRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetNotificationsUnreadCountUseCaseFactory(Provider<PollRepository> provider,
      Provider<SchedulersFacade> provider2) {
    this.pollRepositoryProvider = provider;
    this.schedulersFacadeProvider = provider2;
  }

  public static GetNotificationsUnreadCountUseCaseFactory create(Provider<PollRepository> provider,
      Provider<SchedulersFacade> provider2) {
    return new GetNotificationsUnreadCountUseCaseFactory(provider, provider2);
  }

  @Override
  public GetNotificationsUnreadCountUseCase get() {
    // The poll repository provider is queried before the schedulers provider.
    return new GetNotificationsUnreadCountUseCase(pollRepositoryProvider.get(), schedulersFacadeProvider.get());
  }
}
