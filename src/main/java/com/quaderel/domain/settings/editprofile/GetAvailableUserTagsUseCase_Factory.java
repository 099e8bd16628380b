/*
 * Builds a GetAvailableUserTagsUseCase from a ProfileRepository, a
 * FetchCurrentEventWithComponents, a MeetingRepository and a SchedulersFacade. The four providers
 * are stored at construction and read only inside get(), so each call yields a new use case with
 * freshly resolved dependencies.
 */
package com.quaderel.domain.settings.editprofile;

import dagger.internal.Factory;

import schedulers.SchedulersFacade;

import javax.inject.Provider;

import app.binding.FetchCurrentEventWithComponents;

import app.repository.MeetingRepository;

import repository.ProfileRepository;

public final class GetAvailableUserTagsUseCase_Factory implements Factory<GetAvailableUserTagsUseCase> {
  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<FetchCurrentEventWithComponents> gatewayProvider;

  private final Provider<MeetingRepository> filterProvider;

  /**
   * The SchedulersFacade comes last in this factory, unlike the factories in the component use
   * case package. The argument order in get() therefore cannot be copied from those.
   */
  private final Provider<SchedulersFacade> contextProvider;

  public GetAvailableUserTagsUseCase_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<FetchCurrentEventWithComponents> gatewayProvider,
      Provider<MeetingRepository> filterProvider, Provider<SchedulersFacade> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
    this.filterProvider = filterProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a new factory per call; no instance is cached.
   */
  public static GetAvailableUserTagsUseCase_Factory create(
      Provider<ProfileRepository> repositoryProvider,
      Provider<FetchCurrentEventWithComponents> gatewayProvider,
      Provider<MeetingRepository> filterProvider, Provider<SchedulersFacade> contextProvider) {
    return new GetAvailableUserTagsUseCase_Factory(repositoryProvider, gatewayProvider, filterProvider, contextProvider);
  }

  /**
   * Resolves all four providers in field order and passes them by position. A provider exception
   * propagates unchanged, and no use case is created.
   */
  @Override
  public GetAvailableUserTagsUseCase get() {
    return new GetAvailableUserTagsUseCase(repositoryProvider.get(), gatewayProvider.get(), filterProvider.get(), contextProvider.get());
  }
}
