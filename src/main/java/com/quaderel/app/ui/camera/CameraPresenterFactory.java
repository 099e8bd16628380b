/*
 * Produces a new CameraViewModel on each get() call, fetching a Context and EventSettings from its
 * providers at that moment; nothing is cached between calls.
 */
package com.quaderel.app.ui.camera;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.EventSettings;

public final class CameraPresenterFactory implements Factory<CameraViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Named as a storage repository but typed as EventSettings; its value becomes the view model's
   * second constructor argument.
   */
  private final Provider<EventSettings> storageRepositoryProvider;

  public CameraPresenterFactory(Provider<Context> contextProvider,
      Provider<EventSettings> storageRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  public static CameraPresenterFactory create(Provider<Context> contextProvider,
      Provider<EventSettings> storageRepositoryProvider) {
    return new CameraPresenterFactory(contextProvider, storageRepositoryProvider);
  }

  @Override
  public CameraViewModel get() {
    return new CameraViewModel(contextProvider.get(), storageRepositoryProvider.get());
  }
}
