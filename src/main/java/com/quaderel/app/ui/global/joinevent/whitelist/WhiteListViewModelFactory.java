/*
 * Builds a new WhiteListViewModel on each get call from a single CheckEventAvailable provider
 * stored at construction.
 */
package com.quaderel.app.ui.global.joinevent.whitelist;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.binding.CheckEventAvailable;

public final class WhiteListViewModelFactory implements Factory<WhiteListViewModel> {
  private final Provider<CheckEventAvailable> checkEventAvailableProvider;

  public WhiteListViewModelFactory(Provider<CheckEventAvailable> checkEventAvailableProvider) {
    this.checkEventAvailableProvider = checkEventAvailableProvider;
  }

  public static WhiteListViewModelFactory create(
      Provider<CheckEventAvailable> checkEventAvailableProvider) {
    return new WhiteListViewModelFactory(checkEventAvailableProvider);
  }

  /**
   * The provider is queried again on every call, so whether two ViewModels share one
   * CheckEventAvailable is decided by that provider.
   */
  @Override
  public WhiteListViewModel get() {
    return new WhiteListViewModel(checkEventAvailableProvider.get());
  }
}
