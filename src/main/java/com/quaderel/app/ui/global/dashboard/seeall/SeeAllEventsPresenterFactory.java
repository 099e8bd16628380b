/*
 * Builds a SeeAllEventsViewModel on demand from four providers: an Android Context, a range-based
 * event fetch, a query-based event fetch and an event-details stream. The providers are stored at
 * construction and resolved only inside get, once per call, then passed in field order.
 */
package com.quaderel.app.ui.global.dashboard.seeall;

import android.content.Context;

import app.binding.FetchEventDetailsStream;
import app.binding.FetchEventsByQuery;
import app.binding.FetchEventsInRange;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeAllEventsPresenterFactory implements Factory<SeeAllEventsViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Holds FetchEventsInRange, the next field FetchEventsByQuery and the one after
   * FetchEventDetailsStream, the same three bindings the dashboard factory passes, under the same
   * field names.
   */
  private final Provider<FetchEventsInRange> getEventsUseCaseProvider;

  private final Provider<FetchEventsByQuery> getEventsNearYouUseCaseProvider;

  private final Provider<FetchEventDetailsStream> observeEventWithComponentsUseCaseProvider;

  public SeeAllEventsPresenterFactory(Provider<Context> contextProvider,
      Provider<FetchEventsInRange> getEventsUseCaseProvider,
      Provider<FetchEventsByQuery> getEventsNearYouUseCaseProvider,
      Provider<FetchEventDetailsStream> observeEventWithComponentsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getEventsUseCaseProvider = getEventsUseCaseProvider;
    this.getEventsNearYouUseCaseProvider = getEventsNearYouUseCaseProvider;
    this.observeEventWithComponentsUseCaseProvider = observeEventWithComponentsUseCaseProvider;
  }

  /**
   * Simply forwards to the constructor with the same argument order.
   */
  public static SeeAllEventsPresenterFactory create(Provider<Context> contextProvider,
      Provider<FetchEventsInRange> getEventsUseCaseProvider,
      Provider<FetchEventsByQuery> getEventsNearYouUseCaseProvider,
      Provider<FetchEventDetailsStream> observeEventWithComponentsUseCaseProvider) {
    return new SeeAllEventsPresenterFactory(contextProvider, getEventsUseCaseProvider, getEventsNearYouUseCaseProvider, observeEventWithComponentsUseCaseProvider);
  }

  @Override
  public SeeAllEventsViewModel get() {
    // Every call yields a new view model; the Context is whichever one the provider supplies, so
    // its lifetime bounds what the view model may safely hold.
    return new SeeAllEventsViewModel(contextProvider.get(), getEventsUseCaseProvider.get(), getEventsNearYouUseCaseProvider.get(), observeEventWithComponentsUseCaseProvider.get());
  }
}
