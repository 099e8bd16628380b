/*
 * Builds EventInfoViewModel instances from one stored FetchEventDetailsStream provider. create
 * only forwards to the constructor, and get asks the provider for a stream object each time a view
 * model is made.
 */
package com.quaderel.app.ui.event.info;

import app.binding.FetchEventDetailsStream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventInfoViewModelFactory implements Factory<EventInfoViewModel> {
  private final Provider<FetchEventDetailsStream> serviceProvider;

  public EventInfoViewModelFactory(Provider<FetchEventDetailsStream> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static EventInfoViewModelFactory create(
      Provider<FetchEventDetailsStream> serviceProvider) {
    return new EventInfoViewModelFactory(serviceProvider);
  }

  @Override
  public EventInfoViewModel get() {
    // A new view model is made on every call, and serviceProvider.get() is called again each time.
    return new EventInfoViewModel(serviceProvider.get());
  }
}
