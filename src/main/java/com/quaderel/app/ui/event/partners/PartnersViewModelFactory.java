/*
 * Builds PartnersViewModel instances from three stored providers: CheckPartnerUseCase,
 * GetPartnersByBodyUseCase and CheckIfComponentDataIsLoadedUseCase. create only forwards to the
 * constructor. get takes one object from each provider and passes them in that order.
 */
package com.quaderel.app.ui.event.partners;

import app.usecase.partner.CheckPartnerUseCase;
import app.usecase.partner.GetPartnersByBodyUseCase;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnersViewModelFactory implements Factory<PartnersViewModel> {
  private final Provider<CheckPartnerUseCase> repositoryProvider;

  private final Provider<GetPartnersByBodyUseCase> partnerProvider;

  private final Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider;

  /**
   * Stores the providers without calling them, so the use cases are first obtained inside get.
   */
  public PartnersViewModelFactory(Provider<CheckPartnerUseCase> repositoryProvider,
      Provider<GetPartnersByBodyUseCase> partnerProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.partnerProvider = partnerProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static PartnersViewModelFactory create(Provider<CheckPartnerUseCase> repositoryProvider,
      Provider<GetPartnersByBodyUseCase> partnerProvider,
      Provider<CheckIfComponentDataIsLoadedUseCase> useCaseProvider) {
    return new PartnersViewModelFactory(repositoryProvider, partnerProvider, useCaseProvider);
  }

  @Override
  public PartnersViewModel get() {
    // A new view model is created on each call, and every provider is asked again. The argument
    // order must match PartnersViewModel's constructor.
    return new PartnersViewModel(repositoryProvider.get(), partnerProvider.get(), useCaseProvider.get());
  }
}
