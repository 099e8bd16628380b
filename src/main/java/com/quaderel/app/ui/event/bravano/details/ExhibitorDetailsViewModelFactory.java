/*
 * Creates a new ExhibitorDetailsViewModel per get() from four javax.inject providers:
 * EventSettings, ExhibitorCategoryUseCase, GetInteractiveMapComponentUseCase and
 * JoinVideoCallWithUserUseCase. The constructor and the static create() only keep the providers;
 * they are resolved in get(), in the order they are declared.
 */
package com.quaderel.app.ui.event.bravano.details;

import exhibitor.ExhibitorCategoryUseCase;

import dagger.internal.Factory;

import app.injection.GetInteractiveMapComponentUseCase;

import javax.inject.Provider;

import repository.EventSettings;

import com.quaderel.domain.videocall.JoinVideoCallWithUserUseCase;

public final class ExhibitorDetailsViewModelFactory implements Factory<ExhibitorDetailsViewModel> {
  /**
   * Typed as EventSettings though named storageRepository; unlike BravanoViewModelFactory, this
   * factory takes no Context provider.
   */
  private final Provider<EventSettings> storageRepository;

  private final Provider<ExhibitorCategoryUseCase> exhibitorCategoryUseCase;

  private final Provider<GetInteractiveMapComponentUseCase> getInteractiveMapComponentUseCase;

  private final Provider<JoinVideoCallWithUserUseCase> joinVideoCallWithUserUseCase;

  public ExhibitorDetailsViewModelFactory(Provider<EventSettings> storageRepository,
      Provider<ExhibitorCategoryUseCase> exhibitorCategoryUseCase,
      Provider<GetInteractiveMapComponentUseCase> getInteractiveMapComponentUseCase,
      Provider<JoinVideoCallWithUserUseCase> joinVideoCallWithUserUseCase) {
    this.storageRepository = storageRepository;
    this.exhibitorCategoryUseCase = exhibitorCategoryUseCase;
    this.getInteractiveMapComponentUseCase = getInteractiveMapComponentUseCase;
    this.joinVideoCallWithUserUseCase = joinVideoCallWithUserUseCase;
  }

  public static ExhibitorDetailsViewModelFactory create(
      Provider<EventSettings> storageRepository,
      Provider<ExhibitorCategoryUseCase> exhibitorCategoryUseCase,
      Provider<GetInteractiveMapComponentUseCase> getInteractiveMapComponentUseCase,
      Provider<JoinVideoCallWithUserUseCase> joinVideoCallWithUserUseCase) {
    return new ExhibitorDetailsViewModelFactory(storageRepository, exhibitorCategoryUseCase, getInteractiveMapComponentUseCase, joinVideoCallWithUserUseCase);
  }

  @Override
  public ExhibitorDetailsViewModel get() {
    // Each call resolves all four providers afresh, left to right, and returns a view model the
    // factory does not retain.
    return new ExhibitorDetailsViewModel(storageRepository.get(), exhibitorCategoryUseCase.get(), getInteractiveMapComponentUseCase.get(), joinVideoCallWithUserUseCase.get());
  }
}
