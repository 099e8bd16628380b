/*
 * Builds a DashboardViewModel on demand from nine providers: an Android Context, a REST domain
 * initializer, four event fetch or observe bindings, an event-details stream, session preferences
 * and event settings. The providers are stored untouched at construction, and only get resolves
 * them, once per call, handing the nine values to the view model in field order. The factory
 * itself holds no other state, so a single instance can serve every request.
 */
package com.quaderel.app.ui.global.dashboard;

import android.content.Context;

import app.binding.FetchEventDetailsStream;
import app.binding.FetchEventIds;
import app.binding.FetchEventsByQuery;
import app.binding.FetchEventsInRange;
import app.binding.ObserveEventList;
import app.launch.InitializeRestDomainUseCase;
import repository.EventSettings;
import repository.SessionPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPresenterFactory implements Factory<DashboardViewModel> {
  /**
   * Supplies the Android Context; whether it is an application or activity context depends on how
   * the provider is bound, so the view model lives as long as whatever the provider hands back.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the initializer the view model receives second, alongside the event bindings it
   * presumably prepares.
   */
  private final Provider<InitializeRestDomainUseCase> initializeRestDomainUseCaseProvider;

  /**
   * The getEvents name stands for FetchEventsInRange, the observeMyEvents name below for
   * ObserveEventList, loadMyEvents for FetchEventIds, getEventsNearYou for FetchEventsByQuery and
   * observeEventWithComponents for FetchEventDetailsStream; the types decide what is injected.
   */
  private final Provider<FetchEventsInRange> getEventsUseCaseProvider;

  private final Provider<ObserveEventList> observeMyEventsUseCaseProvider;

  private final Provider<FetchEventIds> loadMyEventsUseCaseProvider;

  private final Provider<FetchEventsByQuery> getEventsNearYouUseCaseProvider;

  private final Provider<FetchEventDetailsStream> observeEventWithComponentsUseCaseProvider;

  /**
   * Session preferences and event settings come last because DashboardViewModel takes them as its
   * final two arguments.
   */
  private final Provider<SessionPreferences> sessionPreferencesProvider;

  private final Provider<EventSettings> eventSettingsProvider;

  public DashboardPresenterFactory(Provider<Context> contextProvider,
      Provider<InitializeRestDomainUseCase> initializeRestDomainUseCaseProvider,
      Provider<FetchEventsInRange> getEventsUseCaseProvider,
      Provider<ObserveEventList> observeMyEventsUseCaseProvider,
      Provider<FetchEventIds> loadMyEventsUseCaseProvider,
      Provider<FetchEventsByQuery> getEventsNearYouUseCaseProvider,
      Provider<FetchEventDetailsStream> observeEventWithComponentsUseCaseProvider,
      Provider<SessionPreferences> sessionPreferencesProvider,
      Provider<EventSettings> eventSettingsProvider) {
    this.contextProvider = contextProvider;
    this.initializeRestDomainUseCaseProvider = initializeRestDomainUseCaseProvider;
    this.getEventsUseCaseProvider = getEventsUseCaseProvider;
    this.observeMyEventsUseCaseProvider = observeMyEventsUseCaseProvider;
    this.loadMyEventsUseCaseProvider = loadMyEventsUseCaseProvider;
    this.getEventsNearYouUseCaseProvider = getEventsNearYouUseCaseProvider;
    this.observeEventWithComponentsUseCaseProvider = observeEventWithComponentsUseCaseProvider;
    this.sessionPreferencesProvider = sessionPreferencesProvider;
    this.eventSettingsProvider = eventSettingsProvider;
  }

  /**
   * Only forwards to the constructor; it does no validation, so a null provider is noticed only
   * when get dereferences it.
   */
  public static DashboardPresenterFactory create(Provider<Context> contextProvider,
      Provider<InitializeRestDomainUseCase> initializeRestDomainUseCaseProvider,
      Provider<FetchEventsInRange> getEventsUseCaseProvider,
      Provider<ObserveEventList> observeMyEventsUseCaseProvider,
      Provider<FetchEventIds> loadMyEventsUseCaseProvider,
      Provider<FetchEventsByQuery> getEventsNearYouUseCaseProvider,
      Provider<FetchEventDetailsStream> observeEventWithComponentsUseCaseProvider,
      Provider<SessionPreferences> sessionPreferencesProvider,
      Provider<EventSettings> eventSettingsProvider) {
    return new DashboardPresenterFactory(contextProvider, initializeRestDomainUseCaseProvider, getEventsUseCaseProvider, observeMyEventsUseCaseProvider, loadMyEventsUseCaseProvider, getEventsNearYouUseCaseProvider, observeEventWithComponentsUseCaseProvider, sessionPreferencesProvider, eventSettingsProvider);
  }

  @Override
  public DashboardViewModel get() {
    // Each call creates a new DashboardViewModel; the order of the get calls here is the order in
    // which the nine providers are resolved, so a provider that throws stops the rest from
    // running.
    return new DashboardViewModel(contextProvider.get(), initializeRestDomainUseCaseProvider.get(), getEventsUseCaseProvider.get(), observeMyEventsUseCaseProvider.get(), loadMyEventsUseCaseProvider.get(), getEventsNearYouUseCaseProvider.get(), observeEventWithComponentsUseCaseProvider.get(), sessionPreferencesProvider.get(), eventSettingsProvider.get());
  }
}
