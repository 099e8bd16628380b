/*
 * Builds PartnerDetailsViewModel instances from two stored providers. The one named
 * partnerProvider supplies GetPartnerUseCase, and useCaseProvider supplies GetPartnersUseCase.
 * create only forwards to the constructor. get passes one object from each provider, in that
 * order.
 */
package com.quaderel.app.ui.event.partners.details;

import app.usecase.partner.GetPartnerUseCase;
import app.usecase.partner.GetPartnersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerDetailsViewModelFactory implements Factory<PartnerDetailsViewModel> {
  private final Provider<GetPartnerUseCase> partnerProvider;

  private final Provider<GetPartnersUseCase> useCaseProvider;

  public PartnerDetailsViewModelFactory(Provider<GetPartnerUseCase> partnerProvider,
      Provider<GetPartnersUseCase> useCaseProvider) {
    this.partnerProvider = partnerProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static PartnerDetailsViewModelFactory create(Provider<GetPartnerUseCase> partnerProvider,
      Provider<GetPartnersUseCase> useCaseProvider) {
    return new PartnerDetailsViewModelFactory(partnerProvider, useCaseProvider);
  }

  @Override
  public PartnerDetailsViewModel get() {
    // Each call yields a new view model and calls both providers again.
    return new PartnerDetailsViewModel(partnerProvider.get(), useCaseProvider.get());
  }
}
