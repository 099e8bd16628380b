/*
 * Supplies GetPaginatedUsers instances for Dagger from a SchedulersFacade provider and a
 * MeetingRepository provider. Unlike the LoginRepository factories, the schedulers come first
 * here, matching this constructor's parameter order.
 */
package app.friends4;

import app.repository.MeetingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.SchedulersFacade;

public final class GetPaginatedUsers_Factory implements Factory<GetPaginatedUsers> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;
  private final Provider<MeetingRepository> restDomainRepositoryProvider;

  public GetPaginatedUsers_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<MeetingRepository> restDomainRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
  }

  @Override
  public GetPaginatedUsers get() {
    // Both providers are queried again on each call, and a new use case is returned every time.
    return new GetPaginatedUsers(schedulersFacadeProvider.get(), restDomainRepositoryProvider.get());
  }

  public static GetPaginatedUsers_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<MeetingRepository> restDomainRepositoryProvider) {
    return new GetPaginatedUsers_Factory(schedulersFacadeProvider, restDomainRepositoryProvider);
  }

  /**
   * Constructs the use case from already resolved schedulers and repository, in the same order as
   * get().
   */
  public static GetPaginatedUsers newInstance(SchedulersFacade schedulersFacade, MeetingRepository restDomainRepository) {
    return new GetPaginatedUsers(schedulersFacade, restDomainRepository);
  }
}
