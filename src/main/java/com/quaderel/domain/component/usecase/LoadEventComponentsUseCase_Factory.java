/*
 * Builds a LoadEventComponentsUseCase from a SchedulersFacade plus sixteen other use cases. These
 * include CheckIfComponentDataIsLoadedUseCase and per-feature checks for the agenda, speakers,
 * JalveTec, social media channels and news, banners, the interactive map, quizzes, PrivaRio,
 * channel subscriptions, partners, exhibitors, resources, venues and PelraVan meeting sessions.
 * The seventeen providers are captured at construction and read only inside get(). Every use case
 * built therefore gets freshly resolved dependencies, and nothing is resolved if get() is never
 * called. Each dependency is identified by its Provider's type argument rather than its field
 * name.
 */
package com.quaderel.domain.component.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import schedulers.SchedulersFacade;

import bralavo.usecase.CheckChannelSubscriptionUseCase;

import app.socialmedia.GetSocialMediaNewsMeta;

import app.banner.IsBannerAvailableUseCase;

import app.speaker.IsSpeakerAvailableUseCase;

import app.injection.CheckInteractiveMapUseCase;

import pelravan.SyncPelraVanMeetingSessionsUseCase;

import agenda.LoadAgendaComponentUseCase;

import app.usecase.partner.CheckPartnerUseCase;

import privario.usecase.PrivaRioLookupUseCase;

import quiz2.QuizAnswerUseCase;

import exhibitor.ExhibitorFavoriteUseCase;

import app.jalvetec.CheckJalveTecLoadedUseCase;

import venues.LoadVenuesUseCase;

import app.resources3.ResourceExistenceUseCase;

import app.socialmedia.SocialMediaChannelsAvailable;

public final class LoadEventComponentsUseCase_Factory implements Factory<LoadEventComponentsUseCase> {
  /**
   * Supplies the SchedulersFacade. It is the first constructor argument here, as it is in
   * SessionUseCase_Factory and SyncUseCase_Factory.
   */
  private final Provider<SchedulersFacade> repositoryProvider;

  /**
   * Supplies a CheckIfComponentDataIsLoadedUseCase, passed second. Its own factory in this package
   * needs a SchedulersFacade and fourteen repositories.
   */
  private final Provider<CheckIfComponentDataIsLoadedUseCase> sessionProvider;

  /**
   * Supplies the LoadAgendaComponentUseCase, passed third.
   */
  private final Provider<LoadAgendaComponentUseCase> fetchProvider;

  private final Provider<IsSpeakerAvailableUseCase> saveProvider;

  private final Provider<CheckJalveTecLoadedUseCase> deleteProvider;

  private final Provider<SocialMediaChannelsAvailable> validatorProvider;

  private final Provider<GetSocialMediaNewsMeta> mapperProvider;

  private final Provider<IsBannerAvailableUseCase> publisherProvider;

  private final Provider<CheckInteractiveMapUseCase> cacheProvider;

  /**
   * Supplies the QuizAnswerUseCase, the tenth argument.
   */
  private final Provider<QuizAnswerUseCase> syncProvider;

  private final Provider<PrivaRioLookupUseCase> filterProvider;

  private final Provider<CheckChannelSubscriptionUseCase> sorterProvider;

  private final Provider<CheckPartnerUseCase> loggerProvider;

  private final Provider<ExhibitorFavoriteUseCase> notifierProvider;

  private final Provider<ResourceExistenceUseCase> clockProvider;

  private final Provider<LoadVenuesUseCase> configProvider;

  /**
   * Supplies the SyncPelraVanMeetingSessionsUseCase, the seventeenth and last argument.
   */
  private final Provider<SyncPelraVanMeetingSessionsUseCase> storageProvider;

  /**
   * All seventeen parameters have distinct Provider types, so arguments passed out of order fail
   * to compile instead of swapping dependencies. A new dependency has to be added to this
   * constructor, create() and get() together.
   */
  public LoadEventComponentsUseCase_Factory(Provider<SchedulersFacade> repositoryProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> sessionProvider,
      Provider<LoadAgendaComponentUseCase> fetchProvider,
      Provider<IsSpeakerAvailableUseCase> saveProvider,
      Provider<CheckJalveTecLoadedUseCase> deleteProvider,
      Provider<SocialMediaChannelsAvailable> validatorProvider,
      Provider<GetSocialMediaNewsMeta> mapperProvider,
      Provider<IsBannerAvailableUseCase> publisherProvider,
      Provider<CheckInteractiveMapUseCase> cacheProvider,
      Provider<QuizAnswerUseCase> syncProvider,
      Provider<PrivaRioLookupUseCase> filterProvider,
      Provider<CheckChannelSubscriptionUseCase> sorterProvider,
      Provider<CheckPartnerUseCase> loggerProvider,
      Provider<ExhibitorFavoriteUseCase> notifierProvider, Provider<ResourceExistenceUseCase> clockProvider,
      Provider<LoadVenuesUseCase> configProvider,
      Provider<SyncPelraVanMeetingSessionsUseCase> storageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.fetchProvider = fetchProvider;
    this.saveProvider = saveProvider;
    this.deleteProvider = deleteProvider;
    this.validatorProvider = validatorProvider;
    this.mapperProvider = mapperProvider;
    this.publisherProvider = publisherProvider;
    this.cacheProvider = cacheProvider;
    this.syncProvider = syncProvider;
    this.filterProvider = filterProvider;
    this.sorterProvider = sorterProvider;
    this.loggerProvider = loggerProvider;
    this.notifierProvider = notifierProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Mirrors the constructor. Each call returns a separate factory, and no instance is kept.
   */
  public static LoadEventComponentsUseCase_Factory create(
      Provider<SchedulersFacade> repositoryProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> sessionProvider,
      Provider<LoadAgendaComponentUseCase> fetchProvider,
      Provider<IsSpeakerAvailableUseCase> saveProvider,
      Provider<CheckJalveTecLoadedUseCase> deleteProvider,
      Provider<SocialMediaChannelsAvailable> validatorProvider,
      Provider<GetSocialMediaNewsMeta> mapperProvider,
      Provider<IsBannerAvailableUseCase> publisherProvider,
      Provider<CheckInteractiveMapUseCase> cacheProvider,
      Provider<QuizAnswerUseCase> syncProvider,
      Provider<PrivaRioLookupUseCase> filterProvider,
      Provider<CheckChannelSubscriptionUseCase> sorterProvider,
      Provider<CheckPartnerUseCase> loggerProvider,
      Provider<ExhibitorFavoriteUseCase> notifierProvider, Provider<ResourceExistenceUseCase> clockProvider,
      Provider<LoadVenuesUseCase> configProvider,
      Provider<SyncPelraVanMeetingSessionsUseCase> storageProvider) {
    return new LoadEventComponentsUseCase_Factory(repositoryProvider, sessionProvider, fetchProvider, saveProvider, deleteProvider, validatorProvider, mapperProvider, publisherProvider, cacheProvider, syncProvider, filterProvider, sorterProvider, loggerProvider, notifierProvider, clockProvider, configProvider, storageProvider);
  }

  /**
   * Resolves all seventeen providers in field order and calls the use case constructor by
   * position, building a new LoadEventComponentsUseCase per call. If any provider throws, the
   * exception escapes and no use case is constructed. Because resolution happens here, a provider
   * that returns a fresh object each time makes every built use case own its own dependencies.
   */
  @Override
  public LoadEventComponentsUseCase get() {
    return new LoadEventComponentsUseCase(repositoryProvider.get(), sessionProvider.get(), fetchProvider.get(), saveProvider.get(), deleteProvider.get(), validatorProvider.get(), mapperProvider.get(), publisherProvider.get(), cacheProvider.get(), syncProvider.get(), filterProvider.get(), sorterProvider.get(), loggerProvider.get(), notifierProvider.get(), clockProvider.get(), configProvider.get(), storageProvider.get());
  }
}
