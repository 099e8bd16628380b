/*
 * Supplies SearchViewModel instances for the dependency graph, one new ViewModel per get call. The
 * constructor and the static create method only keep the providers, so no search, event or
 * attendee dependency is created along with the factory. On get, every provider is queried once,
 * in the ViewModel's parameter order, and the results go straight into its constructor. Nothing is
 * cached, so repeated calls yield distinct ViewModels. Those ViewModels share a dependency only if
 * its provider returns the same object each time. Each field below is declared in that same order,
 * so a field's position gives its argument position.
 */
package com.quaderel.app.ui.global.search;

import android.content.Context;

import attendee.AttendeeSaveUseCase;
import attendee.AttendeeUpdateUseCase;

import app.agenda.CurrentEventSessionsByIdUseCase;
import app.agenda.CurrentEventSessionsUseCase;

import app.jalvetec.SearchJalveTecInCategoryUseCase;
import app.jalvetec.SearchJalveTecInComponentUseCase;

import app.binding.FetchRemoteEventInfo;
import app.binding.ObserveEventList;

import app.checkin.GetRestUsersUseCase;

import app.injection.GetInteractiveMapPointsUseCase;

import app.interactors.di.SearchVenuesUseCase;

import app.speaker.SearchSpeakersUseCase;

import app.usecase.partner.GetPartnersByFilterUseCase;

import exhibitor.ExhibitorSearchUseCase;

import app.bravano.SearchBravanoByPhraseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.EventSettings;

import app.resources3.SearchResourcesUseCase;

import app.events.SearchForEventsUseCase;

/**
 * Builds a SearchViewModel on each get() from nineteen providers spanning events, attendees,
 * sessions, jalvetec, speakers, venues, resources, bravano, map points, users and partners.
 */
public final class SearchViewModelFactory implements Factory<SearchViewModel> {
  /**
   * The Context is the first value handed to the ViewModel; its kind is fixed by the binding
   * behind this provider.
   */
  private final Provider<Context> contextProvider;

  /**
   * EventSettings is second in both parameter lists, ahead of the event fetching and event list
   * providers.
   */
  private final Provider<EventSettings> eventSettingsProvider;

  /**
   * The remote event info fetcher comes third, followed by the event list observer fourth and the
   * event search use case fifth.
   */
  private final Provider<FetchRemoteEventInfo> fetchRemoteEventInfoProvider;

  private final Provider<ObserveEventList> observeEventListProvider;

  private final Provider<SearchForEventsUseCase> searchForEventsUseCaseProvider;

  /**
   * Attendee saving is sixth while attendee updating is eighteenth. They are separate providers
   * and are not adjacent in either parameter list.
   */
  private final Provider<AttendeeSaveUseCase> attendeeSaveUseCaseProvider;

  /**
   * CurrentEventSessionsUseCase and CurrentEventSessionsByIdUseCase take the seventh and eighth
   * positions, in that order.
   */
  private final Provider<CurrentEventSessionsUseCase> currentEventSessionsUseCaseProvider;

  private final Provider<CurrentEventSessionsByIdUseCase> currentEventSessionsByIdUseCaseProvider;

  /**
   * The two SearchJalveTecIn use cases, component first and category second, occupy the ninth and
   * tenth positions.
   */
  private final Provider<SearchJalveTecInComponentUseCase> searchJalveTecInComponentUseCaseProvider;

  private final Provider<SearchJalveTecInCategoryUseCase> searchJalveTecInCategoryUseCaseProvider;

  /**
   * Speaker, venue and resource search follow as the eleventh, twelfth and thirteenth values.
   */
  private final Provider<SearchSpeakersUseCase> searchSpeakersUseCaseProvider;

  private final Provider<SearchVenuesUseCase> searchVenuesUseCaseProvider;

  private final Provider<SearchResourcesUseCase> searchResourcesUseCaseProvider;

  /**
   * ExhibitorSearchUseCase sits fourteenth, after the speaker, venue and resource search
   * providers.
   */
  private final Provider<ExhibitorSearchUseCase> exhibitorSearchUseCaseProvider;

  /**
   * GetInteractiveMapPointsUseCase is fifteenth and SearchBravanoByPhraseUseCase sixteenth in both
   * lists.
   */
  private final Provider<GetInteractiveMapPointsUseCase> getInteractiveMapPointsUseCaseProvider;

  private final Provider<SearchBravanoByPhraseUseCase> searchBravanoByPhraseUseCaseProvider;

  /**
   * GetRestUsersUseCase is seventeenth, just before the attendee update and partner filter
   * providers that close the list.
   */
  private final Provider<GetRestUsersUseCase> getRestUsersUseCaseProvider;

  private final Provider<AttendeeUpdateUseCase> attendeeUpdateUseCaseProvider;

  /**
   * The partner filter provider is nineteenth and last, so it is queried after every other
   * provider in get.
   */
  private final Provider<GetPartnersByFilterUseCase> getPartnersByFilterUseCaseProvider;

  /**
   * Stores all nineteen providers unchanged, without null checks. A null provider is only noticed
   * when get dereferences it and throws a NullPointerException.
   */
  public SearchViewModelFactory(Provider<Context> contextProvider,
      Provider<EventSettings> eventSettingsProvider,
      Provider<FetchRemoteEventInfo> fetchRemoteEventInfoProvider,
      Provider<ObserveEventList> observeEventListProvider,
      Provider<SearchForEventsUseCase> searchForEventsUseCaseProvider,
      Provider<AttendeeSaveUseCase> attendeeSaveUseCaseProvider,
      Provider<CurrentEventSessionsUseCase> currentEventSessionsUseCaseProvider,
      Provider<CurrentEventSessionsByIdUseCase> currentEventSessionsByIdUseCaseProvider,
      Provider<SearchJalveTecInComponentUseCase> searchJalveTecInComponentUseCaseProvider,
      Provider<SearchJalveTecInCategoryUseCase> searchJalveTecInCategoryUseCaseProvider,
      Provider<SearchSpeakersUseCase> searchSpeakersUseCaseProvider,
      Provider<SearchVenuesUseCase> searchVenuesUseCaseProvider,
      Provider<SearchResourcesUseCase> searchResourcesUseCaseProvider,
      Provider<ExhibitorSearchUseCase> exhibitorSearchUseCaseProvider,
      Provider<GetInteractiveMapPointsUseCase> getInteractiveMapPointsUseCaseProvider,
      Provider<SearchBravanoByPhraseUseCase> searchBravanoByPhraseUseCaseProvider,
      Provider<GetRestUsersUseCase> getRestUsersUseCaseProvider,
      Provider<AttendeeUpdateUseCase> attendeeUpdateUseCaseProvider,
      Provider<GetPartnersByFilterUseCase> getPartnersByFilterUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.eventSettingsProvider = eventSettingsProvider;
    this.fetchRemoteEventInfoProvider = fetchRemoteEventInfoProvider;
    this.observeEventListProvider = observeEventListProvider;
    this.searchForEventsUseCaseProvider = searchForEventsUseCaseProvider;
    this.attendeeSaveUseCaseProvider = attendeeSaveUseCaseProvider;
    this.currentEventSessionsUseCaseProvider = currentEventSessionsUseCaseProvider;
    this.currentEventSessionsByIdUseCaseProvider = currentEventSessionsByIdUseCaseProvider;
    this.searchJalveTecInComponentUseCaseProvider = searchJalveTecInComponentUseCaseProvider;
    this.searchJalveTecInCategoryUseCaseProvider = searchJalveTecInCategoryUseCaseProvider;
    this.searchSpeakersUseCaseProvider = searchSpeakersUseCaseProvider;
    this.searchVenuesUseCaseProvider = searchVenuesUseCaseProvider;
    this.searchResourcesUseCaseProvider = searchResourcesUseCaseProvider;
    this.exhibitorSearchUseCaseProvider = exhibitorSearchUseCaseProvider;
    this.getInteractiveMapPointsUseCaseProvider = getInteractiveMapPointsUseCaseProvider;
    this.searchBravanoByPhraseUseCaseProvider = searchBravanoByPhraseUseCaseProvider;
    this.getRestUsersUseCaseProvider = getRestUsersUseCaseProvider;
    this.attendeeUpdateUseCaseProvider = attendeeUpdateUseCaseProvider;
    this.getPartnersByFilterUseCaseProvider = getPartnersByFilterUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor, with the same parameters in the same order, returning a
   * new factory on each call.
   */
  public static SearchViewModelFactory create(Provider<Context> contextProvider,
      Provider<EventSettings> eventSettingsProvider,
      Provider<FetchRemoteEventInfo> fetchRemoteEventInfoProvider,
      Provider<ObserveEventList> observeEventListProvider,
      Provider<SearchForEventsUseCase> searchForEventsUseCaseProvider,
      Provider<AttendeeSaveUseCase> attendeeSaveUseCaseProvider,
      Provider<CurrentEventSessionsUseCase> currentEventSessionsUseCaseProvider,
      Provider<CurrentEventSessionsByIdUseCase> currentEventSessionsByIdUseCaseProvider,
      Provider<SearchJalveTecInComponentUseCase> searchJalveTecInComponentUseCaseProvider,
      Provider<SearchJalveTecInCategoryUseCase> searchJalveTecInCategoryUseCaseProvider,
      Provider<SearchSpeakersUseCase> searchSpeakersUseCaseProvider,
      Provider<SearchVenuesUseCase> searchVenuesUseCaseProvider,
      Provider<SearchResourcesUseCase> searchResourcesUseCaseProvider,
      Provider<ExhibitorSearchUseCase> exhibitorSearchUseCaseProvider,
      Provider<GetInteractiveMapPointsUseCase> getInteractiveMapPointsUseCaseProvider,
      Provider<SearchBravanoByPhraseUseCase> searchBravanoByPhraseUseCaseProvider,
      Provider<GetRestUsersUseCase> getRestUsersUseCaseProvider,
      Provider<AttendeeUpdateUseCase> attendeeUpdateUseCaseProvider,
      Provider<GetPartnersByFilterUseCase> getPartnersByFilterUseCaseProvider) {
    return new SearchViewModelFactory(contextProvider, eventSettingsProvider, fetchRemoteEventInfoProvider, observeEventListProvider, searchForEventsUseCaseProvider, attendeeSaveUseCaseProvider, currentEventSessionsUseCaseProvider, currentEventSessionsByIdUseCaseProvider, searchJalveTecInComponentUseCaseProvider, searchJalveTecInCategoryUseCaseProvider, searchSpeakersUseCaseProvider, searchVenuesUseCaseProvider, searchResourcesUseCaseProvider, exhibitorSearchUseCaseProvider, getInteractiveMapPointsUseCaseProvider, searchBravanoByPhraseUseCaseProvider, getRestUsersUseCaseProvider, attendeeUpdateUseCaseProvider, getPartnersByFilterUseCaseProvider);
  }

  /**
   * Arguments are evaluated left to right, so providers are queried from contextProvider to
   * getPartnersByFilterUseCaseProvider. An exception from any provider stops construction after
   * the earlier ones have already run, and no SearchViewModel is returned.
   */
  @Override
  public SearchViewModel get() {
    // Every provider is called on each invocation, so each binding's own scope decides whether
    // that call creates a new object or returns an existing one.
    return new SearchViewModel(contextProvider.get(), eventSettingsProvider.get(), fetchRemoteEventInfoProvider.get(), observeEventListProvider.get(), searchForEventsUseCaseProvider.get(), attendeeSaveUseCaseProvider.get(), currentEventSessionsUseCaseProvider.get(), currentEventSessionsByIdUseCaseProvider.get(), searchJalveTecInComponentUseCaseProvider.get(), searchJalveTecInCategoryUseCaseProvider.get(), searchSpeakersUseCaseProvider.get(), searchVenuesUseCaseProvider.get(), searchResourcesUseCaseProvider.get(), exhibitorSearchUseCaseProvider.get(), getInteractiveMapPointsUseCaseProvider.get(), searchBravanoByPhraseUseCaseProvider.get(), getRestUsersUseCaseProvider.get(), attendeeUpdateUseCaseProvider.get(), getPartnersByFilterUseCaseProvider.get());
  }
}
