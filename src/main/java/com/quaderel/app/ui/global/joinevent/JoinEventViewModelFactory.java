/*
 * Creates JoinEventViewModel instances for Dagger's dependency graph from ten stored providers.
 * The public constructor and the static create method only keep the providers, so no dependency is
 * resolved until get is called. Each get call asks every provider for a value, in the order of the
 * ViewModel's constructor parameters, and builds a new ViewModel from the results. This factory
 * therefore holds no ViewModel between calls. Whether two ViewModels share a dependency depends
 * only on what the matching provider returns.
 */
package com.quaderel.app.ui.global.joinevent;

import app.banner.GetBannersUseCase;

import app.banner.IsBannerAvailableUseCase;

import com.quaderel.domain.component.usecase.SelectMainComponentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.binding.CheckRemoteEvent;
import app.binding.DeleteEventsById;
import app.binding.FetchEventDetails;
import app.binding.SaveEventAndCurrentInfo;

import repository.EventSettings;
import repository.SessionPreferences;

import service.AppService;

/**
 * Implements Factory, which extends Provider, so other generated code that needs a Provider of
 * JoinEventViewModel can be handed this object.
 */
public final class JoinEventViewModelFactory implements Factory<JoinEventViewModel> {
  /**
   * Every field is final and set once in the constructor, so the providers used by get are fixed
   * for the factory's lifetime.
   */
  private final Provider<SaveEventAndCurrentInfo> saveEventAndCurrentInfoProvider;

  private final Provider<FetchEventDetails> fetchEventDetailsProvider;

  private final Provider<DeleteEventsById> deleteEventsByIdProvider;

  private final Provider<CheckRemoteEvent> checkRemoteEventProvider;

  private final Provider<SessionPreferences> sessionPreferencesProvider;

  private final Provider<SelectMainComponentUseCase> selectMainComponentUseCaseProvider;

  private final Provider<IsBannerAvailableUseCase> isBannerAvailableUseCaseProvider;

  private final Provider<GetBannersUseCase> getBannersUseCaseProvider;

  private final Provider<EventSettings> eventSettingsProvider;

  private final Provider<AppService> appServiceProvider;

  /**
   * Stores the providers as passed, without checking them for null. A null provider only fails
   * later, with a NullPointerException when get dereferences it.
   */
  public JoinEventViewModelFactory(Provider<SaveEventAndCurrentInfo> saveEventAndCurrentInfoProvider,
      Provider<FetchEventDetails> fetchEventDetailsProvider,
      Provider<DeleteEventsById> deleteEventsByIdProvider,
      Provider<CheckRemoteEvent> checkRemoteEventProvider,
      Provider<SessionPreferences> sessionPreferencesProvider,
      Provider<SelectMainComponentUseCase> selectMainComponentUseCaseProvider,
      Provider<IsBannerAvailableUseCase> isBannerAvailableUseCaseProvider,
      Provider<GetBannersUseCase> getBannersUseCaseProvider,
      Provider<EventSettings> eventSettingsProvider, Provider<AppService> appServiceProvider) {
    this.saveEventAndCurrentInfoProvider = saveEventAndCurrentInfoProvider;
    this.fetchEventDetailsProvider = fetchEventDetailsProvider;
    this.deleteEventsByIdProvider = deleteEventsByIdProvider;
    this.checkRemoteEventProvider = checkRemoteEventProvider;
    this.sessionPreferencesProvider = sessionPreferencesProvider;
    this.selectMainComponentUseCaseProvider = selectMainComponentUseCaseProvider;
    this.isBannerAvailableUseCaseProvider = isBannerAvailableUseCaseProvider;
    this.getBannersUseCaseProvider = getBannersUseCaseProvider;
    this.eventSettingsProvider = eventSettingsProvider;
    this.appServiceProvider = appServiceProvider;
  }

  /**
   * Static equivalent of the constructor. It takes the same ten providers in the same order and
   * returns a new factory on every call.
   */
  public static JoinEventViewModelFactory create(
      Provider<SaveEventAndCurrentInfo> saveEventAndCurrentInfoProvider,
      Provider<FetchEventDetails> fetchEventDetailsProvider,
      Provider<DeleteEventsById> deleteEventsByIdProvider,
      Provider<CheckRemoteEvent> checkRemoteEventProvider,
      Provider<SessionPreferences> sessionPreferencesProvider,
      Provider<SelectMainComponentUseCase> selectMainComponentUseCaseProvider,
      Provider<IsBannerAvailableUseCase> isBannerAvailableUseCaseProvider,
      Provider<GetBannersUseCase> getBannersUseCaseProvider,
      Provider<EventSettings> eventSettingsProvider,
      Provider<AppService> appServiceProvider) {
    return new JoinEventViewModelFactory(saveEventAndCurrentInfoProvider, fetchEventDetailsProvider, deleteEventsByIdProvider, checkRemoteEventProvider, sessionPreferencesProvider, selectMainComponentUseCaseProvider, isBannerAvailableUseCaseProvider, getBannersUseCaseProvider, eventSettingsProvider, appServiceProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried from
   * saveEventAndCurrentInfoProvider through appServiceProvider. If one throws, the ones before it
   * have already been asked and no ViewModel is built.
   */
  @Override
  public JoinEventViewModel get() {
    return new JoinEventViewModel(saveEventAndCurrentInfoProvider.get(), fetchEventDetailsProvider.get(), deleteEventsByIdProvider.get(), checkRemoteEventProvider.get(), sessionPreferencesProvider.get(), selectMainComponentUseCaseProvider.get(), isBannerAvailableUseCaseProvider.get(), getBannersUseCaseProvider.get(), eventSettingsProvider.get(), appServiceProvider.get());
  }
}
