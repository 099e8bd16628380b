/*
 * Turns four javax.inject providers into a new BravanoViewModel on each get(): a Context plus
 * three use cases, two from the exhibitor package and one component-loaded check. The constructor
 * and create() only store or forward the providers.
 */
package com.quaderel.app.ui.event.bravano;

import android.content.Context;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;

import exhibitor.ExhibitorFavoriteUseCase;
import exhibitor.ExhibitorListByCountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates an BravanoViewModel per get(); it holds the Context provider, not a Context, so no
 * context is captured when the factory is built.
 */
public final class BravanoViewModelFactory implements Factory<BravanoViewModel> {
  private final Provider<Context> context;

  private final Provider<ExhibitorFavoriteUseCase> exhibitorFavoriteUseCase;

  private final Provider<ExhibitorListByCountUseCase> exhibitorListByCountUseCase;

  /**
   * Same CheckIfComponentDataIsLoadedUseCase type that BralaVoViewModelFactory injects.
   */
  private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase;

  public BravanoViewModelFactory(Provider<Context> context,
      Provider<ExhibitorFavoriteUseCase> exhibitorFavoriteUseCase,
      Provider<ExhibitorListByCountUseCase> exhibitorListByCountUseCase,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase) {
    this.context = context;
    this.exhibitorFavoriteUseCase = exhibitorFavoriteUseCase;
    this.exhibitorListByCountUseCase = exhibitorListByCountUseCase;
    this.checkIfComponentDataIsLoadedUseCase = checkIfComponentDataIsLoadedUseCase;
  }

  /**
   * Forwards the providers unresolved, so nothing is fetched until get().
   */
  public static BravanoViewModelFactory create(Provider<Context> context,
      Provider<ExhibitorFavoriteUseCase> exhibitorFavoriteUseCase,
      Provider<ExhibitorListByCountUseCase> exhibitorListByCountUseCase,
      Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase) {
    return new BravanoViewModelFactory(context, exhibitorFavoriteUseCase, exhibitorListByCountUseCase, checkIfComponentDataIsLoadedUseCase);
  }

  @Override
  public BravanoViewModel get() {
    // Resolves the four providers left to right on every call; the factory reuses nothing from an
    // earlier call.
    return new BravanoViewModel(context.get(), exhibitorFavoriteUseCase.get(), exhibitorListByCountUseCase.get(), checkIfComponentDataIsLoadedUseCase.get());
  }
}
