/*
 * Supplies GetEventTagsUseCase to Dagger from a ProfileRepository provider and a SchedulersFacade
 * provider. get() resolves both and builds a new use case on every call. newInstance() takes the
 * two dependencies directly instead.
 */
package com.quaderel.domain.tag.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.ProfileRepository;
import schedulers.SchedulersFacade;

public final class GetEventTagsUseCase_Factory implements Factory<GetEventTagsUseCase> {
  private final Provider<ProfileRepository> _eventsRepositoryProvider;
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetEventTagsUseCase_Factory(Provider<ProfileRepository> _eventsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this._eventsRepositoryProvider = _eventsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public GetEventTagsUseCase get() {
    // The repository goes first and the schedulers second, matching the use case's constructor.
    // Swapping the two arguments would not compile, because their types differ.
    return new GetEventTagsUseCase(_eventsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static GetEventTagsUseCase_Factory create(Provider<ProfileRepository> _eventsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetEventTagsUseCase_Factory(_eventsRepositoryProvider, schedulersFacadeProvider);
  }

  public static GetEventTagsUseCase newInstance(ProfileRepository _eventsRepository, SchedulersFacade schedulersFacade) {
    return new GetEventTagsUseCase(_eventsRepository, schedulersFacade);
  }
}
