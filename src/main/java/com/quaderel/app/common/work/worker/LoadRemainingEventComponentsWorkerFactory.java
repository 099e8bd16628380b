/*
 * Wraps five dependency providers in a Dagger Factory whose get() returns a ready
 * LoadRemainingEventComponentsWorker.Factory. The providers are stored without checks and are only
 * dereferenced inside get(), so a null provider fails with a NullPointerException at the first
 * get() rather than at construction. Each get() asks every provider for a value in argument order
 * and builds a new Factory from the results.
 */
package com.quaderel.app.common.work.worker;

import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.usecase.partner.GetEventPartnersUseCase;

import app.resources3.ComponentResourcesUseCase;

import repository.EventSettings;
import repository.ProfileRepository;

public final class LoadRemainingEventComponentsWorkerFactory implements Factory<LoadRemainingEventComponentsWorker.Factory> {
  private final Provider<EventSettings> storageRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LoadEventComponentsUseCase> loadEventComponentsUseCaseProvider;

  private final Provider<GetEventPartnersUseCase> getEventPartnersUseCaseProvider;

  /**
   * Typed as ComponentResourcesUseCase; the field name speaks of preloading images, but its value
   * simply fills the last constructor slot of the worker Factory.
   */
  private final Provider<ComponentResourcesUseCase> preloadResourceImagesStepProvider;

  public LoadRemainingEventComponentsWorkerFactory(
      Provider<EventSettings> storageRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LoadEventComponentsUseCase> loadEventComponentsUseCaseProvider,
      Provider<GetEventPartnersUseCase> getEventPartnersUseCaseProvider,
      Provider<ComponentResourcesUseCase> preloadResourceImagesStepProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.loadEventComponentsUseCaseProvider = loadEventComponentsUseCaseProvider;
    this.getEventPartnersUseCaseProvider = getEventPartnersUseCaseProvider;
    this.preloadResourceImagesStepProvider = preloadResourceImagesStepProvider;
  }

  public static LoadRemainingEventComponentsWorkerFactory create(
      Provider<EventSettings> storageRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LoadEventComponentsUseCase> loadEventComponentsUseCaseProvider,
      Provider<GetEventPartnersUseCase> getEventPartnersUseCaseProvider,
      Provider<ComponentResourcesUseCase> preloadResourceImagesStepProvider) {
    // Adds nothing beyond the constructor and returns a new wrapper on each call, with no caching.
    return new LoadRemainingEventComponentsWorkerFactory(storageRepositoryProvider, profileRepositoryProvider, loadEventComponentsUseCaseProvider, getEventPartnersUseCaseProvider, preloadResourceImagesStepProvider);
  }

  @Override
  public LoadRemainingEventComponentsWorker.Factory get() {
    // Arguments are evaluated left to right, so if one provider throws, the later ones are never
    // asked and no Factory is built.
    return new LoadRemainingEventComponentsWorker.Factory(storageRepositoryProvider.get(), profileRepositoryProvider.get(), loadEventComponentsUseCaseProvider.get(), getEventPartnersUseCaseProvider.get(), preloadResourceImagesStepProvider.get());
  }
}
