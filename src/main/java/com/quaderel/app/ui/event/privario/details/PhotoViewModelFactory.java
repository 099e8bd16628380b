/*
 * Builds PhotoViewModel instances from five stored providers: PrivaRioSessionStreamUseCase,
 * PrivaRioCloseUseCase, PrivaRioOpenUseCase, PrivaRioEnableUseCase and EventSettings. create only
 * forwards to the constructor. get pulls one object from each provider and passes them in that
 * order.
 */
package com.quaderel.app.ui.event.privario.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import privario.usecase.PrivaRioCloseUseCase;
import privario.usecase.PrivaRioEnableUseCase;
import privario.usecase.PrivaRioOpenUseCase;
import privario.usecase.PrivaRioSessionStreamUseCase;

import repository.EventSettings;

public final class PhotoViewModelFactory implements Factory<PhotoViewModel> {
  /**
   * Provider fields are named independently of their types. viewProvider supplies
   * PrivaRioSessionStreamUseCase, and loaderProvider supplies PrivaRioCloseUseCase.
   */
  private final Provider<PrivaRioSessionStreamUseCase> viewProvider;

  private final Provider<PrivaRioCloseUseCase> loaderProvider;

  private final Provider<PrivaRioOpenUseCase> photoProvider;

  private final Provider<PrivaRioEnableUseCase> repositoryProvider;

  private final Provider<EventSettings> storageProvider;

  /**
   * Stores the providers without calling them, so the use cases and settings are obtained only
   * inside get.
   */
  public PhotoViewModelFactory(Provider<PrivaRioSessionStreamUseCase> viewProvider,
      Provider<PrivaRioCloseUseCase> loaderProvider,
      Provider<PrivaRioOpenUseCase> photoProvider,
      Provider<PrivaRioEnableUseCase> repositoryProvider,
      Provider<EventSettings> storageProvider) {
    this.viewProvider = viewProvider;
    this.loaderProvider = loaderProvider;
    this.photoProvider = photoProvider;
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
  }

  public static PhotoViewModelFactory create(Provider<PrivaRioSessionStreamUseCase> viewProvider,
      Provider<PrivaRioCloseUseCase> loaderProvider,
      Provider<PrivaRioOpenUseCase> photoProvider,
      Provider<PrivaRioEnableUseCase> repositoryProvider,
      Provider<EventSettings> storageProvider) {
    return new PhotoViewModelFactory(viewProvider, loaderProvider, photoProvider, repositoryProvider, storageProvider);
  }

  @Override
  public PhotoViewModel get() {
    // Every call creates a fresh view model and queries each provider again. The argument order
    // must match PhotoViewModel's constructor.
    return new PhotoViewModel(viewProvider.get(), loaderProvider.get(), photoProvider.get(), repositoryProvider.get(), storageProvider.get());
  }
}
