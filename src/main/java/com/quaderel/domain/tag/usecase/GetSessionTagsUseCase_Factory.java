/*
 * Supplies GetSessionTagsUseCase to Dagger. It holds a ProfileRepository provider and a
 * SchedulersFacade provider, and each get() resolves both into a new use case. create() and
 * newInstance() are the entry points with providers and with resolved objects.
 */
package com.quaderel.domain.tag.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ProfileRepository;
import schedulers.SchedulersFacade;

public final class GetSessionTagsUseCase_Factory implements Factory<GetSessionTagsUseCase> {
  private final Provider<ProfileRepository> _eventsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetSessionTagsUseCase_Factory(Provider<ProfileRepository> _eventsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._eventsRepositoryProvider = _eventsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetSessionTagsUseCase get() {
    // Nothing is cached here, so two calls to get() give two separate use cases. The providers
    // alone decide whether those use cases share a repository or a facade.
    return new GetSessionTagsUseCase(_eventsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetSessionTagsUseCase_Factory create(Provider<ProfileRepository> _eventsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetSessionTagsUseCase_Factory(_eventsRepositoryProvider, schedulersFacadeProvider);
  }

  public static GetSessionTagsUseCase newInstance(ProfileRepository _eventsRepository, SchedulersFacade schedulersFacade) {
    return new GetSessionTagsUseCase(_eventsRepository, schedulersFacade);
  }
}
